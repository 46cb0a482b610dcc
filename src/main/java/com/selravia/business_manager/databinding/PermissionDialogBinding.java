/*
 * Connects a dialog layout with a title, a description, a permission list and two action views to
 * the RecyclerTitleBinding fields, and binds no variables. mapBindings fills six slots by id. The
 * private constructor passes slots 3, 2, 5, 4 and 1 to the parent and keeps slot 0 as the root.
 * invalidateAll schedules a pass, and executeBindings only clears the flags.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class PermissionDialogBinding extends RecyclerTitleBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps five view ids to slots 1 to 5 of the six-slot array; slot 0 is the root.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.tv_des, 2);
    viewIdMap.put(R.id.rlv_permissions, 3);
    viewIdMap.put(R.id.tv_submit, 4);
    viewIdMap.put(R.id.tv_exit, 5);
  }

  private final RelativeLayout rootLayout;

  /**
   * Starts at -1 so the binding counts as pending until the first executeBindings.
   */
  private long pendingFlags = -1L;

  public PermissionDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the flags to 1 before the rebind, and executeBindings then resets them to 0.
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id, though no value is kept.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  private PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view with id tv_submit in slot 4 is cast to AppCompatButton, so that view must be one or
    // the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
