/*
 * Abstract data-binding holder for a staff row: the constructor forwards setup to ViewDataBinding
 * and stores an avatar image and a LinearLayout container as public final fields, and
 * getShopStaffsItem returns the bound ShopStaffsItem, null until a subclass assigns it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.ShopStaffsItem;

public abstract class ShopStaffsItemBinding extends ViewDataBinding {
  public final ImageView ivStaffAvatar;

  public final LinearLayout llStaffContainer;

  protected ShopStaffsItem mShopStaffsItem;

  protected ShopStaffsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStaffAvatar, LinearLayout llStaffContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStaffAvatar = ivStaffAvatar;
    this.llStaffContainer = llStaffContainer;
  }

  public ShopStaffsItem getShopStaffsItem() {
    return mShopStaffsItem;
  }
}
