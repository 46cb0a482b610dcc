package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.project_manager.Event;

public abstract class EventBinding extends ViewDataBinding {

  public final android.widget.ImageView iconView;

  public final android.widget.LinearLayout container;

  public final android.widget.TextView titleText;

  public final android.widget.TextView subtitleText;

  public final android.widget.TextView timeText;

  /**
   * Only subclasses assign this. It stays null until an event is bound.
   */
  protected Event mEvent;

  protected EventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconView, android.widget.LinearLayout container,
      android.widget.TextView titleText, android.widget.TextView subtitleText,
      android.widget.TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  /**
   * Returns the stored event as-is, which is null before any binding.
   */
  public Event getEvent() {
    return mEvent;
  }

}
