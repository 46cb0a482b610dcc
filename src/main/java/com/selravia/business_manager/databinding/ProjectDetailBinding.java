/*
 * Holds two images, a container layout and a date text for a project detail item, plus a Detail
 * that subclasses assign and getItem returns.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.project_manager.Detail;

public abstract class ProjectDetailBinding extends ViewDataBinding {
  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final LinearLayout layoutContainer;

  public final TextView tvDate;

  /**
   * Protected so that a subclass can assign it; this class has no setter for it.
   */
  protected Detail detail;

  protected ProjectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, LinearLayout layoutContainer, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutContainer = layoutContainer;
    this.tvDate = tvDate;
  }

  /**
   * Returns null until a subclass stores a Detail.
   */
  public Detail getItem() {
    return detail;
  }
}
