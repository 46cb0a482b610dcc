/*
 * Abstract holder for a regional report screen: the app bar, coordinator, line chart, bottom bar,
 * toolbar, list, two layouts and seven text views are fixed at construction. A subclass implements
 * setHeader to bind a RegionalReportHeaderModel and keeps it in the protected header field that
 * getHeader returns.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.outman.models.RegionalReportHeaderModel;
import com.selravia.outman.view.BottomBar;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;

public abstract class RegionalReportHeaderBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final BottomBar bottomBar;

  public final LineChart chartView;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout detailLayout;

  protected RegionalReportHeaderModel header;

  public final RecyclerView recyclerView;

  public final SelraviaToolBar toolBar;

  public final LinearLayout summaryLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView1;

  public final TextView valueView2;

  public final TextView valueView3;

  public final TextView valueView4;

  public final TextView valueView5;

  /**
   * The fifteen views arrive in this order, not the field order: app bar, bottom bar, coordinator,
   * chart, detail and summary layouts, list, title, subtitle, toolbar, then valueView1 to
   * valueView5.
   */
  protected RegionalReportHeaderBinding(Object bindingComponent, View root, int localFieldCount,
      AppBarLayout appBarLayout, BottomBar bottomBar, CoordinatorLayout coordinatorLayout,
      LineChart chartView, LinearLayout detailLayout, LinearLayout summaryLayout,
      RecyclerView recyclerView, TextView titleView, TextView subtitleView, SelraviaToolBar toolBar,
      TextView valueView1, TextView valueView2, TextView valueView3, TextView valueView4,
      TextView valueView5) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomBar = bottomBar;
    this.coordinatorLayout = coordinatorLayout;
    this.chartView = chartView;
    this.detailLayout = detailLayout;
    this.summaryLayout = summaryLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.toolBar = toolBar;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.valueView3 = valueView3;
    this.valueView4 = valueView4;
    this.valueView5 = valueView5;
  }

  /**
   * Returns the header field, which is null until a subclass assigns it.
   */
  public RegionalReportHeaderModel getHeader() {
    return header;
  }

  public abstract void setHeader(RegionalReportHeaderModel model);
}
