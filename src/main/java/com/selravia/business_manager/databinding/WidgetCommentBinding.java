/*
 * Holds the comment screen's views as final fields and a protected View.OnClickListener slot for a
 * concrete binding. getClickListener reads the slot, and the abstract setClickListener is where a
 * subclass receives a new listener and decides which views it reaches.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the comment layout's llButton, comment view, list, toolbar and two buttons as final
 * fields. A concrete subclass supplies them once, at construction.
 */
public abstract class WidgetCommentBinding extends ViewDataBinding {

  public final android.widget.LinearLayout llButton;

  /**
   * Despite the m prefix, this is a public final view field holding the WidgetCommentView, not a
   * bound variable.
   */
  public final com.selravia.business_manager.ui.comment.WidgetCommentView mReportComment;

  public final androidx.recyclerview.widget.RecyclerView rclReportList;

  public final com.selravia.business_manager.base_classes.SelraviaToolBar toolBar;

  public final androidx.appcompat.widget.AppCompatButton confirmButton;

  public final androidx.appcompat.widget.AppCompatButton cancelButton;

  /**
   * Starts null, so getClickListener returns null until a subclass assigns a listener here.
   */
  protected View.OnClickListener mClickListener;

  protected WidgetCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llButton, com.selravia.business_manager.ui.comment.WidgetCommentView mReportComment,
      androidx.recyclerview.widget.RecyclerView rclReportList,
      com.selravia.business_manager.base_classes.SelraviaToolBar toolBar,
      androidx.appcompat.widget.AppCompatButton confirmButton,
      androidx.appcompat.widget.AppCompatButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llButton = llButton;
    this.mReportComment = mReportComment;
    this.rclReportList = rclReportList;
    this.toolBar = toolBar;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The listener for the two buttons (tv_next and tv_bac).
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
