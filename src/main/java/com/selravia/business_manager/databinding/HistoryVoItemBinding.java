package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.HistoryVoListItem;

/**
 * Abstract data-binding holder for a history row layout: the constructor lets ViewDataBinding take
 * the binding component, root and local field count, then stores an icon and title, time and
 * status texts as public final fields. The bound row model is read back through getItem.
 */
public abstract class HistoryVoItemBinding extends ViewDataBinding {
  public final ImageView ivHistoryIcon;

  public final TextView tvHistoryTitle;

  public final TextView tvHistoryTime;

  public final TextView tvHistoryStatus;

  protected HistoryVoListItem mHistoryVoItem;

  protected HistoryVoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHistoryIcon, TextView tvHistoryTitle, TextView tvHistoryTime,
      TextView tvHistoryStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistoryIcon = ivHistoryIcon;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvHistoryTime = tvHistoryTime;
    this.tvHistoryStatus = tvHistoryStatus;
  }

  public HistoryVoListItem getItem() {
    return mHistoryVoItem;
  }
}
