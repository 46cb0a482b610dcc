/*
 * Gives typed access to the views of the repair list screen and does nothing more. mapBindings
 * walks the layout once and puts each view whose id is listed in sViewsWithIds into its slot. The
 * constructor then passes the slots to the base class. The dirty-flag cycle still runs, but
 * executeBindings only clears the bit, so after the first pass hasPendingBindings reports false
 * until invalidateAll is called again.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.custom_view.MonthYearScrollView;
import com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView;

/**
 * Binds activity_repair_list. The layout has no expressions and no variables: every view is found
 * by id. The four TabItems only declare tabs; TabLayout replaces them with its own tab views
 * during inflation, so their slots (7 to 10) stay null.
 */
public class MonthYearTabBindingImpl extends MonthYearTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slot indexes in the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selraviaToolBar, 1);
        sViewsWithIds.put(R.id.monthYearView, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.swiperefresh, 4);
        sViewsWithIds.put(R.id.rx_list, 5);
        sViewsWithIds.put(R.id.bt_confirm, 6);
    }

    private long mDirtyFlags = -1L;

    public MonthYearTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, the six id-mapped views at 1 to 6 and the four tab items at
        // 7 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MonthYearTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (SelraviaToolBar) bindings[1]
                , (MonthYearScrollView) bindings[2]
                , (RxLoadMoreLinearRecycleView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
                , (TabItem) bindings[7]
                , (TabItem) bindings[8]
                , (TabItem) bindings[9]
                , (TabItem) bindings[10]
                , (TabLayout) bindings[3]
        );
        // No mRoot is kept, as no expression writes to the root view.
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
            // One bit is enough: it only records that the single pass is owed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable belongs to this layout; like the other variable-less bindings it reports every
     * id as set and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read or written; clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
