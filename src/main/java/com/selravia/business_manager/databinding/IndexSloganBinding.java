/*
 * Abstract data-binding holder for a slogan layout with one image and two texts; the constructor
 * forwards setup to ViewDataBinding and keeps the views, while getIndexSlogan returns the bound
 * model, null until a subclass assigns it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.IndexSloganModel;

public abstract class IndexSloganBinding extends ViewDataBinding {
  public final ImageView ivSlogan;

  public final TextView tvSloganTitle;

  public final TextView tvSloganText;

  protected IndexSloganModel mIndexSlogan;

  protected IndexSloganBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSlogan, TextView tvSloganTitle, TextView tvSloganText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSlogan = ivSlogan;
    this.tvSloganTitle = tvSloganTitle;
    this.tvSloganText = tvSloganText;
  }

  public IndexSloganModel getIndexSlogan() {
    return mIndexSlogan;
  }
}
