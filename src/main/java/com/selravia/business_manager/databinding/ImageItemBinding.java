/*
 * Base type holding an ImageItem and seven views of an image row: a photo, a container and five
 * text views for delete, progress, retry, status and title. Subclasses supply the views and set
 * the item, and getItem returns it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lzy.imagepicker.bean.ImageItem;

@SuppressWarnings("unchecked")
public abstract class ImageItemBinding extends ViewDataBinding {

  /**
   * Written by subclasses; getItem returns null until then.
   */
  @Bindable
  protected ImageItem mImageItem;

  public final ImageView ivPhoto;

  public final LinearLayout llContainer;

  public final TextView tvDelete;

  public final TextView tvProgress;

  public final TextView tvRetry;

  public final TextView tvStatus;

  public final TextView tvTitle;

  /**
   * Each argument is stored as given. The fields are final, so a view passed as null stays null
   * for the binding's lifetime.
   */
  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, LinearLayout llContainer, TextView tvDelete, TextView tvProgress, TextView tvRetry,
      TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.llContainer = llContainer;
    this.tvDelete = tvDelete;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public ImageItem getItem() {
    return mImageItem;
  }
}
