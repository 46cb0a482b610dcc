/*
 * Binds a PlanListItem to a row whose only view, the root itself, is a title TextView. setItem()
 * and invalidateAll() set dirty bits and request a rebind, and executeBindings() then writes the
 * item's dptShortName into the title. Bit 0x1 means a new item and 0x2 means a full refresh;
 * either one leads to the same single read and write.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.dp_manager.PlanListItem;

public class PlanListItemBindingImpl extends PlanListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is found by id, so the id map is null and the single slot holds the root.
   */
  private static final SparseIntArray sViewsWithIds = null;

  public PlanListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PlanListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // Clears the root's binding tag now that the view has been located.
    this.title.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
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
    if (9 == variableId) {
      setItem((PlanListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(PlanListItem Item) {
    this.mItem = Item;
    synchronized(this) {
        // ORs 0x1 into the flags so that a pending full refresh is kept; the pass reads
        // dptShortName again whenever either bit is set.
        mDirtyFlags |= 0x1L;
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String itemDptShortName = null;
        com.selravia.outman.activity.dp_manager.PlanListItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the short name null, which empties the title.
                if (item != null) {
                    // read item.dptShortName
                    itemDptShortName = item.getDptShortName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDptShortName);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
