/*
 * Maps the views of a list screen (a toolbar, a pull-to-refresh layout, a recycler list and an
 * empty-state view) under a root layout, so the screen can drive them directly; no data is bound.
 * The four inner views are found by id and the root by its binding tag. The one pending bit set by
 * invalidateAll is cleared by executeBindings without writing any view.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import com.selravia.business_manager.food_safty.R;

public class WorkListBinding3 extends AbstractRefreshListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new android.util.SparseIntArray();
        viewIdsMap.put(R.id.toolbar, 1);
        viewIdsMap.put(com.selravia.business_manager.food_safty.R.id.refreshLayout, 2);
        viewIdsMap.put(com.selravia.business_manager.food_safty.R.id.rlv_work_list, 3);
        // iv_empty lands at slot 4 and is passed to the base constructor as a TextView, so the
        // layout must declare it as a TextView or subclass, or the cast fails.
        viewIdsMap.put(com.selravia.business_manager.food_safty.R.id.iv_empty, 4);
    }

    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public WorkListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIdsMap));
    }

    private WorkListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order (slots 4, 2, 3, 1), not slot order.
        // Changing either order mismatches the casts.
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[4]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[1]

        );
        // The root is kept in this class and its tag cleared, since the base class receives only
        // the four inner views.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
}
