/*
 * Binds a divider layout whose only view is its root, passed to the base class as divider. setItem
 * only stores the RCLDividerItem model, and executeBindings only clears the flags, so the view
 * keeps whatever the layout defines.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.RCLDividerItem;

public class RclDividerItemBindingImpl extends DividerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public RclDividerItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot: the root view at index 0, which is also the divider.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1,
            sIncludes, sViewsWithIds));
    }
    private RclDividerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            );
        this.divider.setTag(null);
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
            // hasPendingBindings stays true from here until executeBindings clears the flag.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 9 is the id of the layout's bound variable
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A matching id stores the item and returns true; any other id returns false, and a value
        // of another type makes the cast throw ClassCastException.
        if (9 == variableId) {
            setItem((RCLDividerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(RCLDividerItem Item) {
        this.item = Item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
