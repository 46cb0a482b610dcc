/*
 * Abstract data-binding holder for a menu item layout: the constructor passes the binding
 * component, root and local field count to ViewDataBinding and keeps a nested RecyclerView grid, a
 * title text and a divider view as public final fields for callers to fill or configure.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.AppUserTotalMenuOutItem;

public abstract class AppUserTotalMenuItemBinding extends ViewDataBinding {
  public final RecyclerView rlvGrid;

  public final TextView tvMenuTitle;

  public final View viewMenuDivider;

  protected AppUserTotalMenuOutItem mAppUserTotalMenuItem;

  protected AppUserTotalMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvGrid, TextView tvMenuTitle, View viewMenuDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvGrid = rlvGrid;
    this.tvMenuTitle = tvMenuTitle;
    this.viewMenuDivider = viewMenuDivider;
  }

  /**
   * Returns the bound item, null until a subclass assigns it.
   */
  public AppUserTotalMenuOutItem getAppUserTotalMenuItem() {
    return mAppUserTotalMenuItem;
  }
}
