/*
 * Base type holding a CellItem and the three text views of a table cell. A subclass supplies the
 * views and stores the item. getItem returns the item, which is null until it is stored.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.table_rvr_dre.rows.CellItem;

@SuppressWarnings("unchecked")
public abstract class TableCellBinding extends ViewDataBinding {

  @Bindable
  protected CellItem mItem;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  /**
   * The three views are kept as final fields, fixed for the binding's lifetime.
   */
  protected TableCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv2, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Nullable
  public CellItem getItem() {
    return mItem;
  }
}
