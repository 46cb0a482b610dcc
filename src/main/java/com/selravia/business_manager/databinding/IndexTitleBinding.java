/*
 * Abstract holder for a title row: a container, two image views and four text views are fixed at
 * construction. getItem returns the protected title field, which only subclasses can assign.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.IndexTitle;

public abstract class IndexTitleBinding extends ViewDataBinding {
  public final RelativeLayout containerLayout;

  public final ImageView leftIconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView tvStatisticsPromptTemplate;

  public final TextView timeView;

  public final ImageView ivExp;

  protected IndexTitle title;

  /**
   * The argument order (left icon, ivExp, container, then title, subtitle,
   * tvStatisticsPromptTemplate and time) differs from the field order, so callers must follow it.
   */
  protected IndexTitleBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView leftIconView, ImageView ivExp, RelativeLayout containerLayout,
      TextView titleView, TextView subtitleView, TextView tvStatisticsPromptTemplate, TextView timeView) {
    super(bindingComponent, root, localFieldCount);
    this.leftIconView = leftIconView;
    this.ivExp = ivExp;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.tvStatisticsPromptTemplate = tvStatisticsPromptTemplate;
    this.timeView = timeView;
  }

  public IndexTitle getItem() {
    return title;
  }
}
