/*
 * Declares the three views of a comment list screen, a toolbar, a RecyclerView and a comment
 * widget, as final references set once by the constructor, which takes list, comment and toolBar
 * in that order rather than the field order.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.ui.comment.WidgetCommentView;

public abstract class CommentListBinding extends ViewDataBinding {
  public final WidgetCommentView comment;

  public final RecyclerView list;

  public final SelraviaToolBar toolBar;

  protected CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, WidgetCommentView comment, SelraviaToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.comment = comment;
    this.toolBar = toolBar;
  }
}
