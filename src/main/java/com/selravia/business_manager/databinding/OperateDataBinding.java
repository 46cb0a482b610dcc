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

/**
 * Base binding that exposes each view of the operate-data layout as a final field; a concrete
 * subclass passes the inflated views in and binds mOperateData.
 */
public abstract class OperateDataBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final TextView titleText;

  public final ImageView icon;

  public final LinearLayout leftBlock;

  public final LinearLayout rightBlock;

  public final RecyclerView listView;

  public final RecyclerView gridView;

  public final SegmentTabLayout tabLayout;

  public final SuperTextView firstInfo;

  public final SuperTextView secondInfo;

  public final TextView label;

  public final TextView secondLabel;

  public final SuperTextView thirdInfo;

  public final TextView valueText;

  protected OperateDataObservableFiled mOperateData;

  protected OperateDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, TextView titleText, ImageView icon, LinearLayout leftBlock,
      LinearLayout rightBlock, RecyclerView listView, RecyclerView gridView,
      SegmentTabLayout tabLayout, SuperTextView firstInfo, SuperTextView secondInfo,
      TextView label, TextView secondLabel, SuperTextView thirdInfo, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.icon = icon;
    this.leftBlock = leftBlock;
    this.rightBlock = rightBlock;
    this.listView = listView;
    this.gridView = gridView;
    this.tabLayout = tabLayout;
    this.firstInfo = firstInfo;
    this.secondInfo = secondInfo;
    this.label = label;
    this.secondLabel = secondLabel;
    this.thirdInfo = thirdInfo;
    this.valueText = valueText;
  }

  /**
   * Abstract, so each concrete binding decides how the model reaches its views.
   */
  public abstract void setOperateData(OperateDataObservableFiled operateData);
}
