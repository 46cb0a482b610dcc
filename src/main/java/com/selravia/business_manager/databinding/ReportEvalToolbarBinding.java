/*
 * Base binding for a screen that pairs a SelraviaToolBar and an AppCompatButton with a
 * ReportEvalModel. setModel is abstract so the concrete binding can pass the model on; getModel
 * returns it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.outman.models.report_form_list.ReportEvalModel;

public abstract class ReportEvalToolbarBinding extends ViewDataBinding {

  public final AppCompatButton button;
  public final SelraviaToolBar toolBar;
  protected ReportEvalModel model;

  protected ReportEvalToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelraviaToolBar toolBar, AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.button = button;
  }

  public ReportEvalModel getModel() {
    return model;
  }

  public abstract void setModel(ReportEvalModel model);
}
