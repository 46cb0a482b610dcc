/*
 * Binding for a loading-footer layout whose views (a layout, a progress bar and a load text) are
 * located by mapBindings. It holds a FooterLoadMore as its variable, but no expression reads it.
 * As a result, executeBindings only clears the dirty flags and never writes to a view.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class LoadingBinding2 extends LoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // pbLoad and tvLoadText are located by id into slots 1 and 2 of the three-slot array. Slot
        // 0 is passed first to the superclass.
        sViewsWithIds.put(R.id.pbLoad, 1);
        sViewsWithIds.put(R.id.tvLoadText, 2);
    }

    // 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public LoadingBinding2(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoadingBinding2(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(
                bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.ProgressBar) bindings[1], (android.widget.TextView) bindings[2]
        );
        this.loadLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 2 and schedules one pass, which does nothing but reset them to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setFragment((com.selravia.outman.fragment.FooterLoadMore) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested, since no view
     * reads it.
     */
    public void setFragment(@Nullable com.selravia.outman.fragment.FooterLoadMore Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings returns false. There are no computed values to apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
