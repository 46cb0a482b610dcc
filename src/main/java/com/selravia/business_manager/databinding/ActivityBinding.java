/*
 * Abstract data-binding base for a layout with a back image and a title text; the constructor
 * hands setup to ViewDataBinding and stores the two views.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.PermissionModel;

public abstract class ActivityBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final TextView tvTitle;

  /**
   * Bound variable with no setter or getter declared here, so subclasses decide how it is
   * assigned.
   */
  protected PermissionModel mActivity;

  protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }
}
