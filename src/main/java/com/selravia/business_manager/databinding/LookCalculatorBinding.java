/*
 * Declares four views of a progress card, a container row and three texts for a name, a news count
 * and a looked count. It also holds a protected LookCalculatorModel that LookCalculatorBindingImpl
 * sets through setModel(). Only the constructor assigns the views.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.LookCalculatorModel;

public abstract class LookCalculatorBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView lookedCount;

  public final TextView name;

  public final TextView newsCount;

  protected LookCalculatorModel mModel;

  protected LookCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView name, TextView newsCount, TextView lookedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.name = name;
    this.newsCount = newsCount;
    this.lookedCount = lookedCount;
  }
}
