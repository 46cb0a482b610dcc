/*
 * Base type exposing a list view, a cancel image and a divider line view, with no data variable.
 * ImageListItemBinding locates these views and passes them to the constructor.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class ImageListBinding extends ViewDataBinding {

  public final RecyclerView rvImageList;

  public final ImageView ivCancel;

  public final View vLine;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvImageList, ImageView ivCancel, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvImageList = rvImageList;
    this.ivCancel = ivCancel;
    this.vLine = vLine;
  }
}
