/*
 * Shows a FormSummaryItem's name in tvContent. setFormSummaryItem stores the item and raises bit
 * 0x1, and invalidateAll raises 0x2. executeBindings clears both under the lock and rewrites the
 * text when either was set.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.FormSummaryItem;

public class FormSummaryItemBinding2 extends FormSummaryRowBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // iv_delete carries no binding expression, so it is found by its id and placed in slot 2 of
    // the three-slot array; slots 0 and 1 come from layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_delete, 2);
  }

  public FormSummaryItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FormSummaryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root RelativeLayout, goes to the parent as rlContent, so no separate root field
    // is kept here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.rlContent.setTag(null);
    this.tvContent.setTag(null);

    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    // Only variable id 9 maps to the item; other ids return false and change nothing.
    if (9 == variableId) {
      setFormSummaryItem((FormSummaryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFormSummaryItem(FormSummaryItem FormSummaryItem) {
    this.mFormSummaryItem = FormSummaryItem;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String formSummaryItemName = null;
    com.selravia.outman.models.FormSummaryItem formSummaryItem = this.mFormSummaryItem;

    // With a null item the name stays null, and tvContent is still given null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (formSummaryItem != null) {
            // read formSummaryItem.name
            formSummaryItemName = formSummaryItem.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tvContent, formSummaryItemName);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
