/*
 * Abstract data-binding base with no view fields of its own; it only holds the bound audit task
 * item and returns it through a getter, null until a subclass sets it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.AuditTaskItem;

public abstract class AuditTaskItemBinding extends ViewDataBinding {
  protected AuditTaskItem mAuditTaskItem;

  protected AuditTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public AuditTaskItem getAuditTaskItem() {
    return mAuditTaskItem;
  }
}
