/*
 * Declares a screen shell made of a SelraviaToolBar and a FrameLayout container, both final
 * references assigned once by the constructor, which takes the container first and the toolbar
 * second.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.base_classes.SelraviaToolBar;

public abstract class ToolBarLayoutBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final SelraviaToolBar toolBar;

  protected ToolBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SelraviaToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolBar = toolBar;
  }
}
