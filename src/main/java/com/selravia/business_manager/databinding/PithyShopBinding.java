/*
 * Base binding for a layout whose only view is a KeyValueLayout. It holds two variables that a
 * subclass assigns: a PithyShopVo shop and a ShopStaffsItem staff.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.custom_view.KeyValueLayout;
import com.selravia.business_manager.ui.filter.PithyShopVo;
import com.selravia.outman.models.ShopStaffsItem;

public abstract class PithyShopBinding extends ViewDataBinding {
  public final KeyValueLayout layout;
  protected PithyShopVo shop;
  protected ShopStaffsItem staff;

  protected PithyShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyValueLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  /**
   * Returns the shop field; there is no separate item field.
   */
  public PithyShopVo getItem() {
    return shop;
  }

  public ShopStaffsItem getStaff() {
    return staff;
  }

}
