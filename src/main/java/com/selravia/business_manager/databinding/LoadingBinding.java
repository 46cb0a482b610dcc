/*
 * Exposes a load-more footer's layout, progress bar and text as final fields, and keeps the owning
 * FooterLoadMore in a protected slot.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.fragment.FooterLoadMore;

public abstract class LoadingBinding extends ViewDataBinding {

  public final android.widget.LinearLayout loadLayout;

  public final android.widget.ProgressBar pbLoad;

  public final android.widget.TextView tvLoadText;

  protected FooterLoadMore mFragment;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout loadLayout, android.widget.ProgressBar pbLoad,
      android.widget.TextView tvLoadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadLayout = loadLayout;
    this.pbLoad = pbLoad;
    this.tvLoadText = tvLoadText;
  }

  /**
   * Despite the name, this returns mFragment, the FooterLoadMore, not a data item; it is null
   * until a subclass assigns it.
   */
  public FooterLoadMore getItem() {
    return mFragment;
  }

}
