/*
 * Abstract data-binding holder for a user detail row: the constructor forwards setup to
 * ViewDataBinding and keeps an image and a left text as public final fields, while getItem returns
 * the bound UserDetailOutsItem, null until a subclass assigns it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.UserDetailOutsItem;

public abstract class UserDetailItemBinding extends ViewDataBinding {
  public final ImageView cbContactsExt;

  public final TextView tvLeft;

  protected UserDetailOutsItem mUserDetailItem;

  protected UserDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbContactsExt, TextView tvLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbContactsExt = cbContactsExt;
    this.tvLeft = tvLeft;
  }

  public UserDetailOutsItem getItem() {
    return mUserDetailItem;
  }
}
