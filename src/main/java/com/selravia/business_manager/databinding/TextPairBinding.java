package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView subtitle;

  public final TextView title;

  protected String mValue;

  /**
   * subtitle precedes title here. Both are TextView, so swapping them compiles but exchanges the
   * views. mValue has no getter.
   */
  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
  }
}
