/*
 * Wraps a row whose root view is itself a SuperTextView, which the superclass exposes as stvItem,
 * and accepts a MsgModuleListItem through setItem or setVariable with id 9. setItem only stores
 * the item in mItem, and executeBindings only clears the dirty flags, so no view is written from
 * the item in this class.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.selravia.outman.models.MsgModuleListItem;

public class MsgModuleListItemBinding extends MsgModuleItemBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, so hasPendingBindings reports true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public MsgModuleListItemBinding(DataBindingComponent bindingComponent, View root)
    {
        // One slot: index 0 is the root, which is the SuperTextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
                // Assigns 2 and then requests a rebind, which leads to executeBindings clearing
                // the flags back to 0.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only id 9 is handled; any other id returns false, and a value of another type throws
        // ClassCastException.
        if (9 == variableId) {
            
            setItem((MsgModuleListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(MsgModuleListItem Item)
    {
        this.mItem = Item;
    }

    @Override
    protected void executeBindings()
    {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    private MsgModuleListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (SuperTextView) bindings[0]
            );
        // stvItem is the root view, so clearing its tag clears the root's tag before setRootTag
        // attaches this binding to it.
        this.stvItem.setTag(null);
        setRootTag(root);
            invalidateAll();
    }
}
