/*
 * Abstract base binding for one rule-setting row made of a seek bar, a title and a rate label.
 * Subclasses pass the views found in the layout to the constructor and fill in mRuleSettingItem.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.task_statistics.TaskStatisticsRuleSettingItem;

public abstract class TaskStatisticsRuleSettingBinding extends ViewDataBinding {
  public final AppCompatSeekBar seekPb;

  public final TextView titleText;

  public final TextView tvRate;

  /**
   * The bound row item. getItem returns it as is, and it may be null until a subclass assigns it.
   */
  protected TaskStatisticsRuleSettingItem mRuleSettingItem;

  /**
   * _localFieldCount is passed to ViewDataBinding to size the observable slots a subclass may
   * register.
   */
  protected TaskStatisticsRuleSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSeekBar seekPb, TextView titleText, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekPb = seekPb;
    this.titleText = titleText;
    this.tvRate = tvRate;
  }

  public TaskStatisticsRuleSettingItem getItem() {
    return mRuleSettingItem;
  }
}
