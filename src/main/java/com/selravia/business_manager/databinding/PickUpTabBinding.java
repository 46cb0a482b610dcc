/*
 * Holds a segment tab layout and a pick-up icon inside a RelativeLayout root. setChecked stores
 * the flag in selectedFlag without setting a dirty bit, and executeBindings only clears the flags,
 * so binding changes no view. hasPendingBindings is true from construction until the first
 * executeBindings.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.flyco.tablayout.SegmentTabLayout;

public class PickUpTabBinding extends SegmentTabSwitchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The constructor casts slot 1 to SegmentTabLayout and slot 2 to ImageView; the root
    // RelativeLayout takes slot 0.
    sViewsWithIds.put(R.id.tl_1, 1);
    sViewsWithIds.put(R.id.iv_pick_up, 2);
  }

  private long dirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public PickUpTabBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        // The refresh bit only affects hasPendingBindings here, because executeBindings reads no
        // flag.
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      // A non-Boolean value for id 9 fails at this cast with ClassCastException, while null passes
      // through as a null Boolean.
      setChecked((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChecked(Boolean checked) {
    this.selectedFlag = checked;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  /* flag mapping
    flag 0 (0x1L): checked
    flag 1 (0x2L): null
  flag mapping end*/
  private PickUpTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          , (ImageView) bindings[2]
          , (SegmentTabLayout) bindings[1]
          );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
