/*
 * Declares a single title TextView for a plan list row and holds its PlanListItem, which
 * PlanListItemBindingImpl sets through setItem() and getItem() returns as stored.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.dp_manager.PlanListItem;

public abstract class PlanListItemBinding extends ViewDataBinding {
  public final TextView title;

  protected PlanListItem mItem;

  protected PlanListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public PlanListItem getItem() {
    return mItem;
  }
}
