/*
 * Abstract holder for a list inside a SwipeRefreshLayout under a SelraviaToolBar; a subclass
 * supplies all three views at construction, and nothing is bound here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selravia.business_manager.base_classes.SelraviaToolBar;

public abstract class RefreshListBinding4 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final SelraviaToolBar toolBar;

  /**
   * localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
   * register.
   */
  protected RefreshListBinding4(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, SelraviaToolBar toolBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }
}
