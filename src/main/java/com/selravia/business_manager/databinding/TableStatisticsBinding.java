/*
 * Inflates a statistics list screen whose header comes from an included
 * table_statistics_header_item layout, held as toolBarLayout. The other views are looked up by id
 * for app code to fill. No variables are bound here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Has no variables of its own. Pending state, invalidation and binding passes are forwarded to the
 * included header binding, toolBarLayout.
 */
public class TableStatisticsBinding extends ListWithToolBarBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Nine binding slots. setIncludes(0, ...) says the root view, index 0, includes the header
    // layout, whose binding is stored at index 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"table_statistics_header_item"}, new int[]{1}, new int[]{com.selravia.business_manager.food_safty.R.layout.table_statistics_header_item});
    sViewsWithIds = new android.util.SparseIntArray();
    // The toolbar, header row, date fields, rule view, list and empty view take indices 2 to 8 by
    // id.
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.toolbar, 2);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_statistics_header, 3);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.tv_date_start, 4);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.tv_date_end, 5);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.tv_statistics_rule, 6);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.rlv_work_list, 7);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_empty, 8);
  }
  // views
  private final android.widget.RelativeLayout rootLayout;
  private long mDirtyFlags = -1L;

  public TableStatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TableStatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local slot is kept for the included header binding at index 1. The remaining indices map
    // to the views in the order the base class takes them.
    super(bindingComponent, root, 1
        , (com.selravia.business_manager.databinding.AbstractTableBinding) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Links the included binding to this one, so settings such as a lifecycle owner reach it too.
    this.setContainedBinding(toolBarLayout);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2 is the only first-pass flag. Local flags alone never produce view updates here.
      mDirtyFlags = 2;
    }
    toolBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No value is stored for any id, yet true is returned for all of them.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 corresponds to the included header binding.
        return onChangeHeaderBinding((com.selravia.business_manager.databinding.AbstractTableBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBinding(com.selravia.business_manager.databinding.AbstractTableBinding HeaderBinding, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read. The only work left is running the included
      // binding's pending updates right away.
      mDirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(toolBarLayout);
  }
  /* flag mapping
      flag 0 (0x1L): HeaderBinding
      flag 1 (0x2L): null
  flag mapping end*/
}
