/*
 * Binds an AcciRepSelect to one TextView in both directions. setSelect, or a change in the model's
 * defaultValue, sets dirty bits. executeBindings then copies defaultValue's text and the
 * statusUnComplete clickability onto nameView, and the text-watcher listener pushes edits back
 * into defaultValue. Setter, observer callback and executeBindings share the dirty bits under the
 * instance lock, and executeBindings reads and clears them in one step, so a change that arrives
 * mid-bind is kept for the next pass. Bit 0x1 means defaultValue changed, 0x2 means a new model
 * was set and 0x4 means a full refresh.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.outman.models.acci_rep.AcciRepSelect;

public class AcciRepSelectBinding2 extends AcciRepSelectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // writes the text of nameView back into accidentReport.defaultValue
  private InverseBindingListener selectDefaultListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String nameViewTextString = TextViewBindingAdapter.getTextString(nameView);
      AcciRepSelect accidentReport = AcciRepSelectBinding2.this.accidentReport;
      // accidentReport != null, then accidentReport.getDefaultValue() != null
      boolean accidentReportDefaultValueJavaLangObjectNull = (accidentReport != null);
      ObservableField<String> accidentReportDefaultValue = null;
      if (accidentReportDefaultValueJavaLangObjectNull) {
        accidentReportDefaultValue = accidentReport.getDefaultValue();

        accidentReportDefaultValueJavaLangObjectNull = (accidentReportDefaultValue) != null;
      }
      if (accidentReportDefaultValueJavaLangObjectNull) {
        accidentReportDefaultValue.set(nameViewTextString);
      }
    }
  };

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * bind.
   */
  private long dirtyFlags = -1L;

  public AcciRepSelectBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  /**
   * Reached through onFieldChange for local slot 0, which holds the defaultValue registered in
   * executeBindings. Only fieldId 0 sets 0x1 and returns true; any other id returns false and
   * leaves the flags alone.
   */
  private boolean onChangeDefaultValue(ObservableField<String> accidentReportDefaultValue,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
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
        // Assigns instead of ORing. 0x4 alone still passes the 0x7 and 0x6 masks, so every view is
        // rewritten and the text watcher is attached again.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDefaultValue((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setSelect((com.selravia.outman.models.acci_rep.AcciRepSelect) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model and sets 0x2. The next executeBindings re-registers defaultValue and re-reads
   * statusUnComplete and the text, but skips the watcher step: with flags 0x2, 0x2 & 0x6 is
   * nonzero while 0x2 & 0x4 is zero.
   */
  public void setSelect(AcciRepSelect select) {
    this.accidentReport = select;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // field com.selravia.business_manager.databinding.AcciRepSelectBinding.accidentReport.statusUnComplete
    boolean accidentReportStatusUnComplete = false;
    // field com.selravia.business_manager.databinding.AcciRepSelectBinding.accidentReport
    AcciRepSelect accidentReport = this.accidentReport;
    // field com.selravia.business_manager.databinding.AcciRepSelectBinding.accidentReport.defaultValue
    ObservableField<String> accidentReportDefaultValue = null;
    // field com.selravia.business_manager.databinding.AcciRepSelectBinding.accidentReport != null
    boolean accidentReportJavaLangObjectNull = false;
    // field com.selravia.business_manager.databinding.AcciRepSelectBinding.accidentReport.defaultValue != null
    boolean accidentReportDefaultValueJavaLangObjectNull = false;
    // accidentReport.defaultValue.get()
    String accidentReportDefaultValueGet = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (accidentReport != null) {
            // read accidentReport.defaultValue
            accidentReportDefaultValue = accidentReport.getDefaultValue();
        }
        // Registering on every pass moves the observer from the old defaultValue to the current
        // one, so only the current model's field can set 0x1.
        updateRegistration(0, accidentReportDefaultValue);


        // read accidentReport != null
        accidentReportJavaLangObjectNull = (accidentReport) != null;
        // read accidentReport.defaultValue != null
        accidentReportDefaultValueJavaLangObjectNull = (accidentReportDefaultValue) != null;
        if ((dirtyFlags & 0x6L) != 0) {

                if (accidentReportJavaLangObjectNull) {
                    // read accidentReport.statusUnComplete
                    accidentReportStatusUnComplete = accidentReport.getStatusUnComplete();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (accidentReportDefaultValueJavaLangObjectNull) {
                    // read accidentReport.defaultValue.get()
                    accidentReportDefaultValueGet = accidentReportDefaultValue.get();
                }
        }
    }
    // Clickability follows only a new model or a refresh, so a defaultValue change alone (0x1)
    // leaves it as it is. With a null model it becomes false.
    if ((dirtyFlags & 0x6L) != 0) {

        this.nameView.setClickable(accidentReportStatusUnComplete);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.nameView, accidentReportDefaultValueGet);
    }
    // The watcher is attached only on a refresh, normally once from the constructor, so ordinary
    // model or text changes do not attach it again.
    if ((dirtyFlags & 0x4L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.nameView, null, null,
            null, selectDefaultListener);
    }
  }

  /* flag mapping
    flag 0 (0x1L): accidentReport.defaultValue
    flag 1 (0x2L): accidentReport
    flag 2 (0x4L): null
  flag mapping end*/
  private AcciRepSelectBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The single local field slot passed here is the one defaultValue occupies. bindings[0] is the
    // root TextView, exposed as nameView.
    super(bindingComponent, root, 
          1
          , (TextView) bindings[0]
          );
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
