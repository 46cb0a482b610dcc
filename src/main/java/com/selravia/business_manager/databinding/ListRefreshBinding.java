/*
 * Connects a layout with a toolbar, a SwipeRefreshLayout and a RecyclerView to the
 * RefreshListBinding4 fields, and binds no variables. mapBindings fills four slots. The private
 * constructor passes slots 3, 2 and 1 to the parent as list, refresh layout and toolbar, and keeps
 * slot 0 as the root LinearLayout. Rebinds only clear the flags, because no view takes a value.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class ListRefreshBinding extends RefreshListBinding4 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.toolbar, 1);
    // All three ids come from the same R class; two of them are written with the full package
    // name.
    viewIdMap.put(com.selravia.business_manager.food_safty.R.id.swiperefresh, 2);
    viewIdMap.put(com.selravia.business_manager.food_safty.R.id.rlv_list, 3);
  }

  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so the binding counts as pending until the first executeBindings.
   */
  private long pendingFlags = -1L;

  public ListRefreshBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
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
      // After the rebind runs, executeBindings resets the flags to 0, so hasPendingBindings
      // returns false.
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
    // Returns true for every id, even though no value is stored.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  private ListRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects the list first, then the refresh layout, then the toolbar, which is the
    // reverse of their slot numbers.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
