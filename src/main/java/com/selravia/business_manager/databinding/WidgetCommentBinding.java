package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the comment layout's container, comment view, list, toolbar and two buttons as final
 * fields. A concrete subclass supplies them once, at construction.
 */
public abstract class WidgetCommentBinding extends ViewDataBinding {

  public final android.widget.LinearLayout container;

  public final com.selravia.business_manager.ui.comment.WidgetCommentView commentView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final com.selravia.business_manager.base_classes.SelraviaToolBar toolBar;

  public final androidx.appcompat.widget.AppCompatButton confirmButton;

  public final androidx.appcompat.widget.AppCompatButton cancelButton;

  protected WidgetCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container, com.selravia.business_manager.ui.comment.WidgetCommentView commentView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.selravia.business_manager.base_classes.SelraviaToolBar toolBar,
      androidx.appcompat.widget.AppCompatButton confirmButton,
      androidx.appcompat.widget.AppCompatButton cancelButton) {
    // _localFieldCount sizes the base class's observable registrations. This class registers none
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.commentView = commentView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }
}
