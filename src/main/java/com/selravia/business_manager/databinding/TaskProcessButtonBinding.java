/*
 * Declares two AppCompatButtons, a left button and a submit button, fixed once by the constructor,
 * plus a protected TaskProcessButtonModel. getItem() returns that model as stored, and it is null
 * until a subclass assigns it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.TaskProcessButtonModel;

public abstract class TaskProcessButtonBinding extends ViewDataBinding {
  public final AppCompatButton leftButton;

  public final AppCompatButton tvSubmit;

  protected TaskProcessButtonModel mModel;

  protected TaskProcessButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton leftButton, AppCompatButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.tvSubmit = tvSubmit;
  }

  public TaskProcessButtonModel getItem() {
    return mModel;
  }
}
