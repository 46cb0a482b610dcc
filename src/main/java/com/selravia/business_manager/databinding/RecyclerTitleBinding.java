/*
 * Abstract holder for a titled list, keeping the list, title, time, status text and action button
 * that a subclass passes in at construction; no data is bound here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final RecyclerView recyclerView;

  public final TextView statusView;

  public final TextView timeView;

  public final TextView titleView;

  /**
   * The argument order is recycler view, title, time, action button, then status, which differs
   * from the field order.
   */
  protected RecyclerTitleBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, TextView titleView, TextView timeView, AppCompatButton actionButton,
      TextView statusView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.timeView = timeView;
    this.actionButton = actionButton;
    this.statusView = statusView;
  }
}
