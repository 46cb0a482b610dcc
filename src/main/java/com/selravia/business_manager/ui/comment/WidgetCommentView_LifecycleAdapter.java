/*
 * Lifecycle adapter for WidgetCommentView that forwards only ON_RESUME to its ON_RESUME method and
 * ignores every other event.
 */
package com.selravia.business_manager.ui.comment;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WidgetCommentView_LifecycleAdapter implements GeneratedAdapter {
  final WidgetCommentView commentView;

  WidgetCommentView_LifecycleAdapter(WidgetCommentView commentView) {
    this.commentView = commentView;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // With a logger present, approveCall lets the method run only once per dispatch even if
      // several adapters report the same event.
      if (!hasLogger || logger.approveCall("ON_RESUME", 1)) {
        commentView.ON_RESUME();
      }
      return;
    }
  }
}
