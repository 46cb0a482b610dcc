/*
 * Maps a table layout and its six cell text views so callers can set the cells themselves; the
 * binding writes nothing. The table root is found by its binding tag and the six cells by id.
 * invalidateAll then sets one pending bit, which executeBindings simply clears.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import com.selravia.business_manager.food_safty.R;

public class SixCellTableBinding extends AbstractTableBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new android.util.SparseIntArray();
        // Ids tv_1 to tv_6 map to slots 1 to 6 in order, and the base constructor receives them in
        // that same order, so the first text view argument is tv_1.
        viewIdsMap.put(R.id.tv_1, 1);
        viewIdsMap.put(R.id.tv_2, 2);
        viewIdsMap.put(R.id.tv_3, 3);
        viewIdsMap.put(R.id.tv_4, 4);
        viewIdsMap.put(R.id.tv_5, 5);
        viewIdsMap.put(R.id.tv_6, 6);
    }

    /**
     * Starts with all bits set. invalidateAll in the constructor lowers it to 0x1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public SixCellTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIdsMap));
    }

    private SixCellTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TableLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Only the root had a binding tag. The six cells were found by id, so they have no tag to
        // clear.
        this.table.setTag(null);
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
