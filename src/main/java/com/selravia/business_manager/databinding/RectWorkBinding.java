package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.RectWorkModel;

@SuppressWarnings("unchecked")
public abstract class RectWorkBinding extends ViewDataBinding {

  @Bindable
  protected RectWorkModel mRectWorkModel;

  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final LinearLayout llContainer;

  public final TextView tvName;

  public final View vDivider;

  protected RectWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, LinearLayout llContainer, TextView tvName,
      View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.llContainer = llContainer;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  /**
   * Null until a subclass stores a model.
   */
  @Nullable
  public RectWorkModel getRectWorkModel() {
    return mRectWorkModel;
  }
}
