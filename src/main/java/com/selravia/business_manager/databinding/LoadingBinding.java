package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.fragment.FooterLoadMore;

public abstract class LoadingBinding extends ViewDataBinding {

  public final android.widget.LinearLayout rootLayout;

  public final android.widget.ProgressBar progressBar;

  public final android.widget.TextView messageText;

  protected FooterLoadMore mFragment;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout, android.widget.ProgressBar progressBar,
      android.widget.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  /**
   * Returns null until a subclass assigns mFragment, since this class declares no setter.
   */
  public FooterLoadMore getFragment() {
    return mFragment;
  }

}
