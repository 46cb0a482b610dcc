/*
 * Base binding for a layout with one TextView, warningText, and a UserCertWarning held for a
 * subclass to assign; no accessor for it is declared here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.UserCertWarning;

public abstract class UserCertWarningBinding extends ViewDataBinding {

  public final TextView warningText;
  protected UserCertWarning warning;

  protected UserCertWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningText = warningText;
  }

}
