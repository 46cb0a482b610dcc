/*
 * Wraps a KeyValueLayout root and accepts four variables: a report item, key text, a cert type and
 * a history, each stored in a base class field. No setter sets a dirty bit or requests a rebind,
 * and executeBindings only clears the flags, so binding writes nothing to the layout.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.custom_view.KeyValueLayout;
import com.selravia.outman.models.CertTypeListItem;
import com.selravia.outman.models.History;
import com.selravia.outman.models.report_form_list.ReportFormListItem;

public class ReportFormListBinding extends ReportFormItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  public ReportFormListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x10 only keeps hasPendingBindings true until the first executeBindings clears it.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 9, 10, 8 and 15 pick the setters; any other id returns false. A value of the wrong type
    // throws ClassCastException at its cast.
    if (9 == variableId) {
      setReportItem((ReportFormListItem) variable);
    }
    else if (10 == variableId) {
      setKeyText((java.lang.String) variable);
    }
    else if (8 == variableId) {
      setCertType((CertTypeListItem) variable);
    }
    else if (15 == variableId) {
      setHistory((History) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCertType(CertTypeListItem certType) {
    this.certTypeItem = certType;
  }

  public void setReportItem(ReportFormListItem reportItem) {
    this.reportFormItem = reportItem;
  }

  /**
   * The key text is stored in typeName.
   */
  public void setKeyText(String keyText) {
    this.typeName = keyText;
  }

  public void setHistory(History history) {
    this.history = history;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  private ReportFormListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root view at slot 0 is the KeyValueLayout itself and becomes keyValueLayout in the base
    // class.
    super(bindingComponent, root, 0
          , (KeyValueLayout) bindings[0]
          );
    this.keyValueLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
