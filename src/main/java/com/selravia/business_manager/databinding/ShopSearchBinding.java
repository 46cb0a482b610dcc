/*
 * Base type exposing the seven views of a shop search screen: search field, delete image,
 * empty-state view, search bar container, shop list, SelraviaToolBar and submit button. It keeps
 * no data variable. ShopSearchBarBinding locates the views and passes them to the constructor.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;

@SuppressWarnings("unchecked")
public abstract class ShopSearchBinding extends ViewDataBinding {

  public final EditText etSearch;

  public final ImageView ivDelete;

  /**
   * Typed as a TextView. ShopSearchBarBinding fills it from the view with id iv_empty.
   */
  public final TextView ivEmpty;

  public final RelativeLayout rlSearchBar;

  public final RecyclerView rlvShopList;

  public final SelraviaToolBar toolbar;

  public final AppCompatButton tvSubmit;

  protected ShopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivDelete, TextView ivEmpty, RelativeLayout rlSearchBar,
      RecyclerView rlvShopList, SelraviaToolBar toolbar, AppCompatButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.ivEmpty = ivEmpty;
    this.rlSearchBar = rlSearchBar;
    this.rlvShopList = rlvShopList;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
  }
}
