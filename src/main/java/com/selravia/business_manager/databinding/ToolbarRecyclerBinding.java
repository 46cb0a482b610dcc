/*
 * Holds the views of a screen with a toolbar, a header row with a title, and two RecyclerViews,
 * one for a grid and one for a list. All five are located by id through sViewsWithIds and passed
 * to the ToolBarListBinding constructor. No variable is bound, so executeBindings only clears
 * mDirtyFlags.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;

public class ToolbarRecyclerBinding extends ToolBarListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor's invalidateAll sets this to 1, the only bit this class uses, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    static {
        // The ids fill slots 1 to 5 of a six-slot array; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_header, 2);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.tv_itme_title, 3);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.rlv_grid, 4);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.rlv_list, 5);
    }

    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 5, 4, 1, 3 to match the base constructor's parameter order:
        // header, the two RecyclerViews, then toolbar and title.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[5], (RecyclerView) bindings[4], (SelraviaToolBar) bindings[1], (TextView) bindings[3]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
