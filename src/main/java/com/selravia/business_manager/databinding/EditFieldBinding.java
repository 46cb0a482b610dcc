/*
 * Keeps an EditText and an ObservableRuleItem's observableValue in step in both directions, and
 * labels the field with the item's name. Three dirty bits drive executeBindings: 0x1 when the
 * observed field changes, 0x2 when setViewModel runs and 0x4 on invalidateAll. Each pass registers
 * the current observableValue in slot 0, so later set calls reach onFieldChange. The full pass
 * also attaches fieldChangeListener as the text watcher that writes typing back.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.ui.table_rvr_dre.ObservableRuleItem;

/**
 * Two-way text field. viewModel.observableValue fills etValue, edits are written back to it, and
 * the label shows itemName followed by a full-width colon.
 */
public class EditFieldBinding extends TableEditBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private final RelativeLayout rootLayout;

  public EditFieldBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills three slots: 0 is the root RelativeLayout, 1 the label and 2 the edit
    // text, matching the casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EditFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 gives the parent one observable slot, which updateRegistration(0, …) in
    // executeBindings uses for observableValue.
    super(bindingComponent, root, 1
        , (EditText) bindings[2]
        , (TextView) bindings[1]
        );
    this.etValue.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvLabel.setTag(null);

    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((ObservableRuleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ObservableRuleItem ViewModel) {
    this.mTableRow = ViewModel;
    synchronized(this) {
      // A new view model raises bit 0x2, which rereads both the value and the label but does not
      // reattach the text watcher, since that needs 0x4.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registration, so any other localFieldId is ignored and returns false.
        return onChangeObservableValue((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeObservableValue(ObservableField<String> ObservableValue, int fieldId) {
    switch (fieldId) {
      // ObservableField.set reports its change with fieldId 0. The 0x1 bit raised here updates
      // etValue only, because 0x1 & 0x6 is 0 and the label step is skipped.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.selravia.business_manager.ui.table_rvr_dre.ObservableRuleItem viewModel = this.mTableRow;
    java.lang.String viewModelItemName = null;
    java.lang.String viewModelItemNameLabel = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelObservableValue = null;
    java.lang.String viewModelObservableValueGet = null;

    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
            // read viewModel.observableValue
            viewModelObservableValue = viewModel.getObservableValue();
        }
        // Registering on every pass moves the listener to whichever ObservableField the current
        // view model holds. Passing null, when viewModel or its field is null, drops the old
        // registration.
        updateRegistration(0, viewModelObservableValue);


        if (viewModelObservableValue != null) {
            // read viewModel.observableValue.get()
            viewModelObservableValueGet = viewModelObservableValue.get();
        }
        // Trace of a full pass: invalidateAll sets 0x4, and 0x4 & 0x7, 0x4 & 0x6 and 0x4 & 0x4 are
        // all nonzero, so value, label and watcher are all bound. A later value change (0x1)
        // passes only the first test.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemName
                viewModelItemName = viewModel.getItemName();
            }
            viewModelItemNameLabel = viewModelItemName + "：";
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.etValue, viewModelObservableValueGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Attached only on the full pass, so the watcher is set once and not again on each value
        // or view model change.
        TextViewBindingAdapter.setTextWatcher(this.etValue, null, null, null, fieldChangeListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.tvLabel, viewModelItemNameLabel);
    }
  }
  // Listener Stub Implementations
  private  InverseBindingListener fieldChangeListener = new  InverseBindingListener(){
    // Runs on every edit of etValue. It copies the text into observableValue and skips the write
    // when viewModel or the field is null.
    @Override
    public void onChange() {
        // Inverse of viewModel.observableValue.get()
        // is viewModelObservableValueGet
        java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etValue);
        // The view model is read at edit time, so a model set later through setViewModel receives
        // the edits without the listener being reattached.
        com.selravia.business_manager.ui.table_rvr_dre.ObservableRuleItem viewModel = EditFieldBinding.this.mTableRow;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.observableValue
        androidx.databinding.ObservableField<java.lang.String> viewModelObservableValue = null;
        // viewModel.observableValue != null
        boolean viewModelObservableValueJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelObservableValue = viewModel.getObservableValue();

            viewModelObservableValueJavaLangObjectNull = (viewModelObservableValue) != (null);
            if (viewModelObservableValueJavaLangObjectNull) {
                // viewModel.observableValue.set(Inverse of viewModel.observableValue.get())
                viewModelObservableValue.set(((java.lang.String) (callbackArg_0)));
            }
        }
    }
  };
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
