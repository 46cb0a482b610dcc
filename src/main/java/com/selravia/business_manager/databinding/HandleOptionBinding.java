/*
 * Base type holding nine views of a handle-option form, among them a document text field, three
 * image views, a grid list and a step bar, together with the HandleOption they show.
 * HandleOptionItemBinding locates the views and passes them in. getItem returns whatever
 * HandleOption a subclass stored.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.report_form_list.HandleOption;

@SuppressWarnings("unchecked")
public abstract class HandleOptionBinding extends ViewDataBinding {

  /**
   * Written by subclasses and read through getItem.
   */
  @Bindable
  protected HandleOption mHandleOption;

  public final EditText etDocument;

  public final ImageView ivIn;

  public final ImageView ivIn2;

  public final ImageView ivIn3;

  public final RelativeLayout rlTab;

  public final RecyclerView rvGrid;

  public final com.selravia.outman.view.BottomBar tabStep;

  public final TextView tvDispose;

  public final com.selravia.business_manager.ui.custom_view.KeyValueLayout tvDisposeName;

  /**
   * Parameters come in a fixed order that differs from the layout's slot order.
   * HandleOptionItemBinding, for example, passes slot 7 as etDocument and slot 2 as tabStep.
   */
  protected HandleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDocument, ImageView ivIn, ImageView ivIn2, ImageView ivIn3, RelativeLayout rlTab,
      RecyclerView rvGrid, com.selravia.outman.view.BottomBar tabStep, TextView tvDispose,
      com.selravia.business_manager.ui.custom_view.KeyValueLayout tvDisposeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDocument = etDocument;
    this.ivIn = ivIn;
    this.ivIn2 = ivIn2;
    this.ivIn3 = ivIn3;
    this.rlTab = rlTab;
    this.rvGrid = rvGrid;
    this.tabStep = tabStep;
    this.tvDispose = tvDispose;
    this.tvDisposeName = tvDisposeName;
  }

  /**
   * Returns null until setHandleOption or another subclass setter stores an option.
   */
  @Nullable
  public HandleOption getItem() {
    return mHandleOption;
  }
}
