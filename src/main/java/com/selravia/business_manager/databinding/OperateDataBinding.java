/*
 * Abstract binding base that holds the views of an operate-data screen, among them a search input,
 * two RecyclerViews, a segment tab layout and several SuperTextViews. It also keeps the
 * OperateDataObservableFiled model in mOperateData. Subclasses supply the views through the
 * constructor and implement setOperateData, and getOperateData returns whatever a subclass last
 * stored.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.selravia.outman.models.OperateDataObservableFiled;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class OperateDataBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final TextView titleText;

  public final ImageView icon;

  public final LinearLayout llImgInfo;

  public final LinearLayout rlOption;

  public final RecyclerView rlvOption;

  public final RecyclerView rvGrid;

  public final SegmentTabLayout tl1;

  public final SuperTextView tvAddGl;

  public final SuperTextView tvBt;

  public final TextView label;

  public final TextView secondLabel;

  public final SuperTextView tvOption;

  public final TextView valueText;

  /**
   * Protected so that a subclass's setOperateData can store the model here; getOperateData only
   * reads it.
   */
  protected OperateDataObservableFiled mOperateData;

  protected OperateDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, TextView titleText, ImageView icon, LinearLayout llImgInfo,
      LinearLayout rlOption, RecyclerView rlvOption, RecyclerView rvGrid,
      SegmentTabLayout tl1, SuperTextView tvAddGl, SuperTextView tvBt,
      TextView label, TextView secondLabel, SuperTextView tvOption, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.icon = icon;
    this.llImgInfo = llImgInfo;
    this.rlOption = rlOption;
    this.rlvOption = rlvOption;
    this.rvGrid = rvGrid;
    this.tl1 = tl1;
    this.tvAddGl = tvAddGl;
    this.tvBt = tvBt;
    this.label = label;
    this.secondLabel = secondLabel;
    this.tvOption = tvOption;
    this.valueText = valueText;
  }

  public OperateDataObservableFiled getOperateData() {
    return mOperateData;
  }

  /**
   * A subclass implements this. Because getOperateData returns mOperateData, an implementation
   * that never assigns the field leaves the getter returning null.
   */
  public abstract void setOperateData(OperateDataObservableFiled operateData);
}
