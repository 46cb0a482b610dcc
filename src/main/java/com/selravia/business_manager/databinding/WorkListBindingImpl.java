/*
 * Generated binding for a layout whose root is a RelativeLayout holding a RecyclerView and a
 * TextView. mapBindings looks up the two views through sViewsWithIds, and the superclass keeps
 * them as fields. The dirty flag records only whether the first rebind has happened, because there
 * is nothing to write.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;

/**
 * Binds fragment_empty: a list with an empty-state text over it. No variables or expressions;
 * both views are found by id.
 */
public class WorkListBindingImpl extends RecyclerTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers are slot indexes in the array that mapBindings returns, not view ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv_work_list, 1);
        sViewsWithIds.put(R.id.iv_empty, 2);
    }

    private final RelativeLayout mRoot;
    /**
     * The value -1 marks the binding as pending until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public WorkListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 is the root, 1 is rlv_work_list and 2 is iv_empty.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WorkListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRoot = (RelativeLayout) bindings[0];
        // Removes the tag that mapBindings used to locate the root, leaving the tag free.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until the first executeBindings clears the flag, and stays false after
            // that, because nothing sets the flag again except invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work; no view property depends on a variable.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
