/*
 * Base type for a summary row that holds an icon, a content container, a content text view and the
 * FormSummaryItem. Storing and binding the item is left to each subclass through
 * setFormSummaryItem.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.FormSummaryItem;

@SuppressWarnings("unchecked")
public abstract class FormSummaryRowBinding extends ViewDataBinding {

  /**
   * Null until a subclass's setFormSummaryItem stores an item, and getFormSummaryItem returns it
   * as is.
   */
  @Bindable
  protected FormSummaryItem mFormSummaryItem;

  public final ImageView ivIcon;

  public final RelativeLayout rlContent;

  public final TextView tvContent;

  /**
   * The views arrive already located, and the subclass decides which layout slot feeds each
   * parameter.
   */
  protected FormSummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlContent, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
  }

  @Nullable
  public FormSummaryItem getFormSummaryItem() {
    return mFormSummaryItem;
  }

  /**
   * Each subclass stores and binds the item itself.
   */
  public abstract void setFormSummaryItem(@Nullable FormSummaryItem formSummaryItem);
}
