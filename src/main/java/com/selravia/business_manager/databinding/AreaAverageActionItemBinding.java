/*
 * Declares the views of a list row tied to an AreaAverageActionListItem: an avatar, a rank number,
 * value and time texts, check and go-to-detail icons, a bar frame and a table. Each view reference
 * is final and set once by the constructor, so outside code can only read them. The item sits in a
 * protected field that this class never assigns, so getItem() yields null until a subclass stores
 * one.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.selravia.outman.models.AreaAverageActionListItem;
import com.selravia.outman.view.easytable.EasyTableView;

public abstract class AreaAverageActionItemBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  public final RelativeLayout actionLayout;

  public final LinearLayout llTable;

  public final ImageView ivCheck;

  public final FrameLayout flBar;

  public final ImageView ivCheckDetail;

  public final TextView tvRankNum;

  public final ImageView ivGotoDetail;

  public final TextView timeText;

  /**
   * A custom table view; this class only keeps the reference and puts nothing into it.
   */
  public final EasyTableView table;

  public final TextView valueText;

  protected AreaAverageActionListItem mItem;

  /**
   * Eleven views arrive in an order unlike the field list. Several share a type: ivCheck,
   * ivCheckDetail and ivGotoDetail are ImageView, and tvRankNum, valueText and timeText are
   * TextView. A misordered argument therefore still compiles and wires the wrong view.
   */
  protected AreaAverageActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTableView table, FrameLayout flBar, ImageView ivCheck, CircleImageView avatar,
      ImageView ivCheckDetail, ImageView ivGotoDetail, LinearLayout llTable,
      RelativeLayout actionLayout, TextView tvRankNum, TextView valueText, TextView timeText) {
    // The base binding receives the root and the count of observable fields before any view field
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.table = table;
    this.flBar = flBar;
    this.ivCheck = ivCheck;
    this.avatar = avatar;
    this.ivCheckDetail = ivCheckDetail;
    this.ivGotoDetail = ivGotoDetail;
    this.llTable = llTable;
    this.actionLayout = actionLayout;
    this.tvRankNum = tvRankNum;
    this.valueText = valueText;
    this.timeText = timeText;
  }

  public AreaAverageActionListItem getItem() {
    return mItem;
  }
}
