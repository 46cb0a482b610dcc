/*
 * Base binding for a layout with one TextView, chanceText, and a WarningProblem held for a
 * subclass to assign; no accessor for it is declared here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.table_rvr_dre.WarningProblem;

public abstract class WarningProblemBinding extends ViewDataBinding {

  public final TextView chanceText;
  protected WarningProblem problem;

  protected WarningProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chanceText = chanceText;
  }
}
