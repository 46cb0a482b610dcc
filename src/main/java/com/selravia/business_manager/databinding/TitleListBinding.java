/*
 * Abstract holder that pairs a title text view with a list; a subclass passes both at
 * construction, title first, and no data is bound here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView titleView;

  protected TitleListBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }
}
