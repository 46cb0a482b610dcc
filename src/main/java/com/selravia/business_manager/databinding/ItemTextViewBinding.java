/*
 * Base binding with no view fields, holding only a protected ItemTextView for a subclass to set;
 * no accessor is declared.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.report_form_list.ItemTextView;

public abstract class ItemTextViewBinding extends ViewDataBinding {

  protected ItemTextView itemView;

  protected ItemTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
