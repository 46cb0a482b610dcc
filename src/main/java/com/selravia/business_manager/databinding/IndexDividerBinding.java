/*
 * Base binding for a divider layout with no view fields, holding only an IndexDividerItem for a
 * subclass to assign.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.IndexDividerItem;

public abstract class IndexDividerBinding extends ViewDataBinding {

  protected IndexDividerItem item;

  protected IndexDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
