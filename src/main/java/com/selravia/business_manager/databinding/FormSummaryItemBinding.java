/*
 * Base type holding the FormSummaryItem and two views, cbContactsExt and tvName, which
 * ContactSummaryBinding fills from its slots 3 and 1. getItem returns the item the subclass set.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.FormSummaryItem;

@SuppressWarnings("unchecked")
public abstract class FormSummaryItemBinding extends ViewDataBinding {

  /**
   * Stays null until a subclass setter such as setFormSummaryItem writes it.
   */
  @Bindable
  protected FormSummaryItem mFormSummaryItem;

  public final ImageView cbContactsExt;

  public final TextView tvName;

  protected FormSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbContactsExt, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbContactsExt = cbContactsExt;
    this.tvName = tvName;
  }

  @Nullable
  public FormSummaryItem getItem() {
    return mFormSummaryItem;
  }
}
