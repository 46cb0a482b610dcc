/*
 * Exposes an event row's checkbox image, container, title, subtitle and time TextView as final
 * fields, and keeps the bound Event in a protected slot that a concrete subclass fills.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.project_manager.Event;

public abstract class EventBinding extends ViewDataBinding {

  public final android.widget.ImageView ivCheckBox;

  public final android.widget.LinearLayout container;

  public final android.widget.TextView titleText;

  public final android.widget.TextView subtitleText;

  public final android.widget.TextView tvTimeInfo;

  protected Event mEvent;

  protected EventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCheckBox, android.widget.LinearLayout container,
      android.widget.TextView titleText, android.widget.TextView subtitleText,
      android.widget.TextView tvTimeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckBox = ivCheckBox;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvTimeInfo = tvTimeInfo;
  }

  /**
   * Returns the same reference held in mEvent, not a copy, so it is null until a subclass assigns
   * one.
   */
  public Event getItem() {
    return mEvent;
  }

}
