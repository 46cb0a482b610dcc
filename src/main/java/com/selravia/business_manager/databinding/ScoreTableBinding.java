/*
 * Concrete binding for a TableLayout whose five TextViews, tv_1 to tv_5, are found by id and
 * handed to FiveTextBinding. It binds no data: setVariable accepts every id without storing
 * anything, no observable is registered, and executeBindings only clears the dirty flags, so
 * whoever holds the fields fills the views.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class ScoreTableBinding extends FiveTextBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids map to array slots 1 to 5, and slot 0 is the root TableLayout, which is why
   * mapBindings is given 6.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_1, 1);
    sViewsWithIds.put(R.id.tv_2, 2);
    sViewsWithIds.put(R.id.tv_3, 3);
    sViewsWithIds.put(R.id.tv_4, 4);
    sViewsWithIds.put(R.id.tv_5, 5);
  }

  private final android.widget.TableLayout rootTable;

  private long dirtyFlags = -1L;

  public ScoreTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ScoreTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.rootTable = (android.widget.TableLayout) bindings[0];
    this.rootTable.setTag(null);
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
    // Returns true for any id, so a caller that sets a variable reports success while the binding
    // stays unchanged.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
