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

  public final LinearLayout infoLayout;

  public final ImageView image;

  public final FrameLayout frame;

  public final ImageView leftIcon;

  public final TextView nameText;

  public final ImageView rightIcon;

  public final TextView timeText;

  public final EasyTableView table;

  public final TextView valueText;

  protected AreaAverageActionListItem mItem;

  /**
   * Eleven views arrive in an order unlike the field list. Several share a type: image, leftIcon
   * and rightIcon are ImageView, and nameText, valueText and timeText are TextView. A misordered
   * argument therefore still compiles and wires the wrong view.
   */
  protected AreaAverageActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTableView table, FrameLayout frame, ImageView image, CircleImageView avatar,
      ImageView leftIcon, ImageView rightIcon, LinearLayout infoLayout,
      RelativeLayout actionLayout, TextView nameText, TextView valueText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.table = table;
    this.frame = frame;
    this.image = image;
    this.avatar = avatar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.valueText = valueText;
    this.timeText = timeText;
  }

  public AreaAverageActionListItem getItem() {
    return mItem;
  }
}
