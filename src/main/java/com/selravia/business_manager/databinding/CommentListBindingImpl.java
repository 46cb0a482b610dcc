/*
 * Binds the comment list layout, which carries no data variables: the public constructor finds the
 * views, hands them to the parent and marks one dirty bit so that a pass is requested. The dirty
 * bits are the only state; invalidateAll() sets them, hasPendingBindings() reads them, and
 * executeBindings() clears them without touching any view.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class CommentListBindingImpl extends CommentListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.list, 2);
    sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.mComment, 3);
  }

  // views
  private final RelativeLayout root;

  public CommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Four slots, 0 to 3, are the highest index in sViewsWithIds plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.selravia.business_manager.ui.comment.WidgetCommentView) bindings[3]
        , (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[1]
        );
    this.root = (RelativeLayout) bindings[0];
    // Clears the layout tag on the root so that the view tag is free before setRootTag() links the
    // root to this binding.
    this.root.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Accepts any variable id and reports success, but stores nothing, since this binding holds no
   * variables.
   */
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
   * Clears the flags so hasPendingBindings() reports nothing pending.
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
