/*
 * Concrete binding for a RelativeLayout holding a SelectItemView (select_view) and a cover View
 * (coverView), both found by id and passed to SelectItemBinding. Nothing is bound from data; the
 * dirty flags only track whether the first, empty executeBindings pass has run.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class SelectViewBinding extends SelectItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * select_view takes slot 1 and coverView slot 2, and slot 0 is the root, hence the 3 slots given
   * to mapBindings.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.select_view, 1);
    sViewsWithIds.put(R.id.coverView, 2);
  }

  private final android.widget.RelativeLayout rootLayout;

  /**
   * Starts with every bit set; invalidateAll lowers it to 0x1 and executeBindings to 0.
   */
  private long dirtyFlags = -1L;

  public SelectViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SelectViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The base constructor takes the cover view before the select view, so slot 2 is passed first.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (com.selravia.business_manager.ui.table_xuanxiang.view.SelectItemView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
