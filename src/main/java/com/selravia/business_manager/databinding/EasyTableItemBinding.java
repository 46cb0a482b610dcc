/*
 * Gives a table-cell layout one typed TextView field and a protected TableCell slot, both for a
 * concrete binding subclass, and the constructor only forwards to ViewDataBinding and stores the
 * view.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.view.easytable.TableCell;

public abstract class EasyTableItemBinding extends ViewDataBinding {

  public final android.widget.TextView titleText;

  protected TableCell mEasyTable;

  protected EasyTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

}
