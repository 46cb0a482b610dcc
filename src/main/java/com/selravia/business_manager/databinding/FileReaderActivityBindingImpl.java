/*
 * Binds the file reader layout, whose views have ids but no expressions. The constructor resolves
 * the toolbar, reader view and image from sViewsWithIds into slots 1 to 3, with the root in slot
 * 0, and passes them to the base class. Because there are no variables or observables,
 * setVariable, onFieldChange and executeBindings only keep the dirty-flag bookkeeping.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

@SuppressWarnings("unchecked")
public class FileReaderActivityBindingImpl extends FileReaderActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.documentReaderView, 2);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv, 3);
    }
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FileReaderActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
            sIncludes, sViewsWithIds));
    }
    private FileReaderActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; the slot order 2, 3, 1 matches the base
        // constructor's reader, image, toolbar order.
        super(bindingComponent, root, 0
            , (com.selravia.outman.view.FileReaderView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[1]
            );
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings turns false after the
            // first bind.
            mDirtyFlags = 0;
        }
    }
}
