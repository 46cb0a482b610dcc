/*
 * Binds a LinearLayout root that holds a toolbar and a frame container, with no data variables.
 * The constructor finds the views by id, passes them to the parent and requests one pass. The only
 * state is the dirty bits, which invalidateAll() sets and hasPendingBindings() reads.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class ToolBarLayoutBindingImpl extends ToolBarLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 is the toolbar and slot 2 is the frame container; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.fl, 2);
  }

  // views
  private final LinearLayout root;

  public ToolBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The frame in slot 2 is passed before the toolbar in slot 1, matching the parent's parameter
    // order.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets bit 0x1 outright, so hasPendingBindings() stays true until the next pass clears
          // it.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flags, so hasPendingBindings() turns false after a pass. There are no values to apply.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
