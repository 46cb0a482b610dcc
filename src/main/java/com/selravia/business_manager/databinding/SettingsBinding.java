/*
 * Binding for the settings-screen layout. mapBindings locates the toolbar, the five KeyValueLayout
 * rows, the log-out button and the user-agreement text by id, and the constructor hands them to
 * AbstractSettingsBinding. There are no bound variables or expressions, so the single dirty bit
 * only records that a pass is pending, and executeBindings just clears it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class SettingsBinding extends AbstractSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot, 1 to 8, in the nine-slot array. Slot 0 is the RelativeLayout
        // root, the only view reached by its binding tag.
        sViewsWithIds.put(R.id.mToolbar, 1);
        sViewsWithIds.put(R.id.kvl_password, 2);
        sViewsWithIds.put(R.id.kvl_cache, 3);
        sViewsWithIds.put(R.id.kvl_update, 4);
        sViewsWithIds.put(R.id.kvl_jpush, 5);
        sViewsWithIds.put(R.id.kvl_langue, 6);
        sViewsWithIds.put(R.id.login_out, 7);
        sViewsWithIds.put(R.id.tv_user_agreement, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // 0x1: full rebind pending
    private long mDirtyFlags = -1L;

    public SettingsBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slots are passed out of numeric order to match the superclass parameters: 3, 5, 6, 2 and
        // 4 for the rows (cache, jpush, langue, password, update), then 7, 1 and 8 for the button,
        // toolbar and agreement text.
        super(
                bindingComponent, root, 0, (com.selravia.business_manager.ui.custom_view.KeyValueLayout) bindings[3], (com.selravia.business_manager.ui.custom_view.KeyValueLayout) bindings[5], (com.selravia.business_manager.ui.custom_view.KeyValueLayout) bindings[6], (com.selravia.business_manager.ui.custom_view.KeyValueLayout) bindings[2], (com.selravia.business_manager.ui.custom_view.KeyValueLayout) bindings[4], (android.widget.Button) bindings[7], (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[1], (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag here; with no variable, there is no separate change bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags are 0, that is, after executeBindings has run and before any
        // new invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
