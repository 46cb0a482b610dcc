package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.CheckModel;

/**
 * View handles for one CheckModel row: a ivConforming, an input field, three text slots and a list inside
 * a llAuditBt, plus top and bottom line views. Only a getter for model is declared here.
 */
public abstract class CheckBinding extends ViewDataBinding {

  public final View viewDashTwo;
  public final LinearLayout llAuditBt;
  public final EditText editText;
  public final RecyclerView rvGrid;
  public final TextView tvNonConforming;
  public final TextView tvTitle;
  public final TextView tvRectification;
  public final TextView ivConforming;
  public final View viewDashOne;
  protected CheckModel model;

  protected CheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView ivConforming, LinearLayout llAuditBt, RecyclerView rvGrid,
      TextView tvNonConforming, TextView tvRectification, TextView tvTitle, View viewDashOne, View viewDashTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.ivConforming = ivConforming;
    this.llAuditBt = llAuditBt;
    this.rvGrid = rvGrid;
    this.tvNonConforming = tvNonConforming;
    this.tvRectification = tvRectification;
    this.tvTitle = tvTitle;
    this.viewDashOne = viewDashOne;
    this.viewDashTwo = viewDashTwo;
  }

  public CheckModel getModel() {
    return model;
  }
}
