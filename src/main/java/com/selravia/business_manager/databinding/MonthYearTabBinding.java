/*
 * Exposes a screen layout that combines a toolbar, a button, a month-year scroller, a
 * pull-to-refresh load-more list and a four-tab TabLayout as public final fields. It declares no
 * data variable, so callers drive every view directly through these fields, and the constructor
 * only forwards to ViewDataBinding and stores each reference once.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MonthYearTabBinding extends ViewDataBinding {

  public final android.widget.Button button;

  public final com.selravia.business_manager.base_classes.SelraviaToolBar toolBar;

  public final com.selravia.business_manager.ui.custom_view.MonthYearScrollView monthYearView;

  public final com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView loadMoreRecyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Material's TabItem only describes a tab while the layout is inflated and is not added to the
   * TabLayout. Tabs are therefore changed at runtime through tabLayout rather than through these
   * four fields.
   */
  public final com.google.android.material.tabs.TabItem tabFirst;

  public final com.google.android.material.tabs.TabItem tabSecond;

  public final com.google.android.material.tabs.TabItem tabThird;

  public final com.google.android.material.tabs.TabItem tabFourth;

  public final com.google.android.material.tabs.TabLayout tabLayout;

  protected MonthYearTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button, com.selravia.business_manager.base_classes.SelraviaToolBar toolBar,
      com.selravia.business_manager.ui.custom_view.MonthYearScrollView monthYearView,
      com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView loadMoreRecyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      com.google.android.material.tabs.TabItem tabFirst,
      com.google.android.material.tabs.TabItem tabSecond,
      com.google.android.material.tabs.TabItem tabThird,
      com.google.android.material.tabs.TabItem tabFourth,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.toolBar = toolBar;
    this.monthYearView = monthYearView;
    this.loadMoreRecyclerView = loadMoreRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
    this.tabFourth = tabFourth;
    this.tabLayout = tabLayout;
  }
}
