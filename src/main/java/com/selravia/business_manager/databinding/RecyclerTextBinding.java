/*
 * Exposes a RecyclerView and a TextView named emptyText as final fields for a concrete binding
 * subclass; with no data variable declared, callers fill the list and the text themselves.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTextBinding extends ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final android.widget.TextView emptyText;

  protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
