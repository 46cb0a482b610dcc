/*
 * Base binding for a layout whose only view field is a Banner. It also holds a Banner2 reference
 * that a subclass assigns and that getItem returns.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.fragment.Banner2;
import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {
  public final Banner banner;
  protected Banner2 fragment;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public Banner2 getItem() {
    return fragment;
  }
}
