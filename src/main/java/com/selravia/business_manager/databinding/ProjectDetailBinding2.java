/*
 * Keeps a project-detail layout in step with a Detail object. setDetail, or a change of the
 * Detail's template-name field, raises dirty bits and calls requestRebind, which schedules
 * executeBindings; that pass reads the Detail and writes nameEdit and tvDate. Text typed into
 * nameEdit travels back through editTextChangeListener into the same field, whose change can raise
 * a bit again and lead to another pass. The setters, the field callback and the binding pass share
 * dirtyFlags and touch it only under the object's lock.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

/**
 * Binds detail's template-name ObservableField two ways to nameEdit, and completion time one way
 * to tvDate. Dirty bits: 0x1 field changed, 0x2 detail set, 0x4 full invalidate.
 */
public class ProjectDetailBinding2 extends ProjectDetailBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views without binding expressions to slots 3 to 5 of the array that
   * mapBindings fills. Slots 0 to 2 (the root, nameEdit and tvDate) are found by their binding
   * tags, so the 6 passed to mapBindings must cover all six slots.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tl_content, 3);
    sViewsWithIds.put(R.id.bt_sweep_del, 4);
    sViewsWithIds.put(R.id.bt_project_more, 5);
  }

  private final android.widget.EditText nameEdit;

  private final android.widget.RelativeLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the value to 0x4.
   */
  private long dirtyFlags = -1L;

  public ProjectDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProjectDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 1 is the number of observable slots; slot 0 holds the template-name field that
    // executeBindings registers.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameEdit = (android.widget.EditText) bindings[1];
    this.nameEdit.setTag(null);
    this.tvDate.setTag(null);
    setRootTag(root);
    // editTextChangeListener already exists here, because field initializers run as soon as the
    // super call returns, so the first pass can attach it.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private boolean onTemplateNameChanged(ObservableField<String> templateName, int fieldId) {
    switch (fieldId) {
      // any change of the field
      case 0: {
        synchronized(this) {
          // Any property change of the registered field sets 0x1. Returning true makes
          // ViewDataBinding schedule a rebind, which then refreshes nameEdit only.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTemplateNameChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setDetail((com.selravia.outman.activity.project_manager.Detail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDetail(com.selravia.outman.activity.project_manager.Detail Detail) {
    this.detail = Detail;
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
      // Taking and clearing the flags under the lock means that a setter running during this pass
      // marks bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableField<String> templateName = null;
    com.selravia.outman.activity.project_manager.Detail detail = this.detail;
    java.lang.String detailGetTemplateTypeDetailNameObserveFieldG = null;
    java.lang.String detailGetCompletionTime = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // Completion time is read only for 0x2 or 0x4. After a field change alone (0x1) it stays
        // null and the tvDate write below is skipped too, so tvDate keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (detail != null) {
                    // read detail.completionTime
                    detailGetCompletionTime = detail.getCompletionTime();
                }

        }

        if (detail != null) {
          // read detail.templateTypeDetailNameObserveField
          templateName = detail.getTemplateTypeDetailNameObserveField();
        }

        // Moves the slot 0 listener onto the field of the current Detail, or drops it when there
        // is none, so an earlier Detail's field no longer triggers rebinds.
        updateRegistration(0, templateName);

        if (templateName != null) {
          // read detail.templateTypeDetailNameObserveField.get()
          detailGetTemplateTypeDetailNameObserveFieldG = templateName.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Trace: after setDetail the flags are 0x2, so nameEdit gets the field's value and tvDate
      // the completion time. A typed edit that changes the field gives 0x1 and rewrites nameEdit
      // alone, and TextViewBindingAdapter.setText skips text that has not changed, so the round
      // trip does not loop.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, detailGetTemplateTypeDetailNameObserveFieldG);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached only on a full invalidate, so normally once after construction; later setDetail
      // calls keep the same watcher.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, editTextChangeListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, detailGetCompletionTime);
    }
  }
  private androidx.databinding.InverseBindingListener editTextChangeListener
          = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
        // writes the edited text back into detail.getTemplateTypeDetailNameObserveField()
        java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
        androidx.databinding.ObservableField<String> detailTemplateTypeDetailNameObserveField = null;
        com.selravia.outman.activity.project_manager.Detail detail = ProjectDetailBinding2.this.detail;
        boolean detailJavaLangObjectNull = false;
        boolean detailTemplateTypeDetailNameObserveFieldJavaLangObjectNull = false;

        // With no Detail, or with a Detail whose getter returns null, the typed text is dropped
        // and nothing is written back.
        detailJavaLangObjectNull = (detail) != (null);
        if (detailJavaLangObjectNull) {

          detailTemplateTypeDetailNameObserveField = detail.getTemplateTypeDetailNameObserveField();

          detailTemplateTypeDetailNameObserveFieldJavaLangObjectNull = (detailTemplateTypeDetailNameObserveField) != (null);
          if (detailTemplateTypeDetailNameObserveFieldJavaLangObjectNull) {

            detailTemplateTypeDetailNameObserveField.set(((java.lang.String) (callbackArg_0)));
          }
        }
      }
  };

}
