/*
 * Binds a divider layout whose only mapped view is its root, with one variable, an
 * IndexDividerItem. Construction maps the root, clears its tag, registers it and calls
 * invalidateAll to schedule a first pass. executeBindings only resets mDirtyFlags, and setItem
 * stores the item without touching the flags, so no view reads the item here.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.IndexDividerItem;

public class IndexDividerBindingImpl extends IndexDividerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View mRoot;
    // bit 0: item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public IndexDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private IndexDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRoot = (View) bindings[0];
        // mapBindings finds bound views through their tags, so the marker tag on the root is
        // cleared once mapping is done.
        this.mRoot.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable; other ids return false, and a matching id with a value that
        // is not an IndexDividerItem fails the cast with ClassCastException.
        if (9 == variableId) {
            setItem((IndexDividerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(IndexDividerItem Item) {
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
