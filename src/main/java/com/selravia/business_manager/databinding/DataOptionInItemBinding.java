package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.DataOptionInItem;

/**
 * An ivDefault with primary and secondary text for one DataOptionInItem. Only a getter is declared
 * here; item is protected for a subclass to assign.
 */
public abstract class DataOptionInItemBinding extends ViewDataBinding {

  public final ImageView ivDefault;
  public final TextView primaryText;
  public final TextView secondaryText;
  protected DataOptionInItem item;

  protected DataOptionInItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDefault, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDefault = ivDefault;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public DataOptionInItem getItem() {
    return item;
  }

}
