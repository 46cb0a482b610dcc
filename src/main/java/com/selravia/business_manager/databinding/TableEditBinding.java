/*
 * Base type holding an ObservableRuleItem under the name mTableRow, together with a value field
 * and its label. There is no getter for the item here, so only subclasses read it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.table_rvr_dre.ObservableRuleItem;

@SuppressWarnings("unchecked")
public abstract class TableEditBinding extends ViewDataBinding {

  @Bindable
  protected ObservableRuleItem mTableRow;

  public final EditText etValue;

  public final TextView tvLabel;

  protected TableEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etValue, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
    this.tvLabel = tvLabel;
  }
}
