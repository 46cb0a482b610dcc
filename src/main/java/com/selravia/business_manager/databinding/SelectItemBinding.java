/*
 * Holds an overlay View and a SelectItemView that a subclass constructor supplies, and forwards
 * the rest to ViewDataBinding.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.table_xuanxiang.view.SelectItemView;

public abstract class SelectItemBinding extends ViewDataBinding {
  public final View overlayView;

  public final SelectItemView selectItemView;

  /**
   * Stores both views as given; the final fields cannot be changed after construction.
   */
  protected SelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, SelectItemView selectItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.selectItemView = selectItemView;
  }
}
