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

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  protected TableCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFirst, TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  /**
   * Null until a subclass stores an item.
   */
  @Nullable
  public CellItem getItem() {
    return mItem;
  }
}
