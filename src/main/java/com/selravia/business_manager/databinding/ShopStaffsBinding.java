/*
 * Base binding for a layout holding one RecyclerView, rlvList, and a ShopStaffsModel that a
 * subclass assigns and getModel returns; no setter is declared here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.ShopStaffsModel;

public abstract class ShopStaffsBinding extends ViewDataBinding {
  public final RecyclerView rlvList;
  protected ShopStaffsModel model;

  protected ShopStaffsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvList = rlvList;
  }

  public ShopStaffsModel getModel() {
    return model;
  }
}
