/*
 * Declares a single view reference, a load-more RecyclerView, fixed once by the constructor after
 * the base binding receives the root and its observable field count.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView;

public abstract class LoadMoreListBinding extends ViewDataBinding {
  public final RxLoadMoreLinearRecycleView list;

  protected LoadMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RxLoadMoreLinearRecycleView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
