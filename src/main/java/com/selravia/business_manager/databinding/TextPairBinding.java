package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  public final LinearLayout llDes;

  public final TextView subtitle;

  public final TextView tvClose;

  protected String mValue;

  /**
   * subtitle precedes tvClose here. Both are TextView, so swapping them compiles but exchanges the
   * views. mValue has no getter.
   */
  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDes, TextView subtitle, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDes = llDes;
    this.subtitle = subtitle;
    this.tvClose = tvClose;
  }
}
