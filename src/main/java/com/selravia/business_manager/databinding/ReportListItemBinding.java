/*
 * Base type holding a ReportListItem and the views of a report list row: an action button, a
 * SwipeLayout, the row container, and title and subtitle text views. A subclass locates the views
 * and stores the item, and getReportListItem returns it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.custom_view.swipe_layout.SwipeLayout;
import com.selravia.outman.models.report_form_list.ReportListItem;

@SuppressWarnings("unchecked")
public abstract class ReportListItemBinding extends ViewDataBinding {

  @Bindable
  protected ReportListItem mReportListItem;

  public final Button btnAction;

  public final SwipeLayout swipeLayout;

  public final RelativeLayout rlItem;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  /**
   * swipeLayout and rlItem are separate fields, so callers can reach the swipe view and the row
   * container independently.
   */
  protected ReportListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, SwipeLayout swipeLayout, RelativeLayout rlItem, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.swipeLayout = swipeLayout;
    this.rlItem = rlItem;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public ReportListItem getReportListItem() {
    return mReportListItem;
  }
}
