/*
 * Binds a list screen made of a toolbar, a filter row, a refreshable RecyclerView, an empty-state
 * view and a submit button, and holds no data variables. Every child view is found by its id
 * through sViewsWithIds and passed to RefreshListBinding, which exposes them. invalidateAll only
 * sets a flag, and executeBindings only clears it, so a rebind never changes any view.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportListBinding extends RefreshListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_filter, 2);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.stv_creator, 3);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.stv_status, 4);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.rlv_work_list, 6);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_empty, 7);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.tv_submit, 8);
    }

    private final RelativeLayout mRootLayout;

    private long mDirtyFlags = -1;

    public ReportListBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 is the root and indices 1 to 8 are the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReportListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order the superclass's parameters expect; for example, the
        // empty-state view from slot 7 comes first.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (LinearLayout) bindings[2]
                , (SmartRefreshLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (SuperTextView) bindings[3]
                , (SuperTextView) bindings[4]
                , (SelraviaToolBar) bindings[1]
                , (AppCompatButton) bindings[8]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
            // Its single bit is the full-rebind flag. It keeps hasPendingBindings true until the
            // next executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing the value, because executeBindings reads no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Executes bindings.
     */
    @Override
    protected void executeBindings() {
        // Only clears the flag; there is no data to write into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
