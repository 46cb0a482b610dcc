/*
 * Base type holding a RectWorkModel and five views of a work row: a delete image, a second image,
 * a container, a name text view and a divider line. Subclasses supply the views and store the
 * model. getItem returns the model, which is null until it is set.
 */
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

  public final ImageView ivDel;

  public final ImageView ivSecond;

  public final LinearLayout llContainer;

  public final TextView tvName;

  public final View viewLine;

  /**
   * Values are stored in the order received, and the divider is typed only as View.
   */
  protected RectWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, ImageView ivSecond, LinearLayout llContainer, TextView tvName,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivSecond = ivSecond;
    this.llContainer = llContainer;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Nullable
  public RectWorkModel getItem() {
    return mRectWorkModel;
  }
}
