/*
 * Holds the views of a file-folder list row: a swipe layout, a file label, a player button and a
 * delete button inside a RelativeLayout root. The item passed in is stored in fileItem.
 * executeBindings writes no view and only clears the dirty flags.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.custom_view.swipe_layout.SwipeLayout;
import com.selravia.outman.models.FileFolderArrayItem;
import com.selravia.outman.view.PlayerButton;

public class FileFolderItemBinding2 extends FileFolderItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers must match the casts in the constructor: slot 1 becomes the SwipeLayout,
    // 2 the SuperTextView, 3 the PlayerButton and 4 the Button. A mismatch fails with
    // ClassCastException at construction.
    sViewsWithIds.put(R.id.sil, 1);
    sViewsWithIds.put(R.id.stv_file, 2);
    sViewsWithIds.put(R.id.pb, 3);
    sViewsWithIds.put(R.id.bt_sweep_del, 4);
  }

  private long dirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public FileFolderItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
      setItem((com.selravia.outman.models.FileFolderArrayItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the item; it sets no dirty bit and requests no rebind.
   */
  public void setItem(FileFolderArrayItem item) {
    this.fileItem = item;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is what stops hasPendingBindings from returning true after the
    // constructor's invalidateAll.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  /* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): null
  flag mapping end*/
  private FileFolderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 
          0
          , (Button) bindings[4]
          , (PlayerButton) bindings[3]
          , (SwipeLayout) bindings[1]
          , (SuperTextView) bindings[2]
          );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
