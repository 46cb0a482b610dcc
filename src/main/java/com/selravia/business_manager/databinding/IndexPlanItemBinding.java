/*
 * Groups the views of an index-plan row as public final fields: an EditText, a title, three
 * RelativeLayout sections, five TextViews and the rlItem layout, with the bound IndexPlanItem kept
 * in a protected slot. The abstract constructor first forwards the binding component, root and
 * observable count to ViewDataBinding, as Java requires of a super call, and then stores each view
 * once, so the references never change for the binding's lifetime.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.IndexPlanItem;

public abstract class IndexPlanItemBinding extends ViewDataBinding {

  public final android.widget.EditText editText;

  public final android.widget.TextView titleText;

  public final android.widget.RelativeLayout firstLayout;

  public final android.widget.RelativeLayout secondLayout;

  public final android.widget.RelativeLayout thirdLayout;

  public final android.widget.TextView firstText;

  public final android.widget.TextView secondText;

  public final android.widget.TextView thirdText;

  public final android.widget.TextView fourthText;

  public final android.widget.TextView fifthText;

  public final android.widget.RelativeLayout rlItem;

  /**
   * Starts null, and this class has no getter or setter for it, so only subclass or package code
   * assigns it.
   */
  protected IndexPlanItem mIndexPlanItem;

  protected IndexPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editText, android.widget.TextView titleText,
      android.widget.RelativeLayout firstLayout, android.widget.RelativeLayout secondLayout,
      android.widget.RelativeLayout thirdLayout, android.widget.TextView firstText,
      android.widget.TextView secondText, android.widget.TextView thirdText,
      android.widget.TextView fourthText, android.widget.TextView fifthText,
      android.widget.RelativeLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.titleText = titleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.rlItem = rlItem;
  }

}
