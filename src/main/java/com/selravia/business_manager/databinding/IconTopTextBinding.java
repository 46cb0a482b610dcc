/*
 * Holds the icon, container and top text views of an inflated layout so callers can use them
 * directly. No data is bound: setVariable stores nothing, and executeBindings only clears the
 * single refresh bit that invalidateAll set in the constructor.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import com.selravia.business_manager.food_safty.R;

public class IconTopTextBinding extends AbstractIconTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new android.util.SparseIntArray();
        // Both views are found by id at slots 1 and 2. The root container comes from its binding
        // tag at slot 0.
        viewIdsMap.put(R.id.iv_in, 1);
        viewIdsMap.put(R.id.tv_top, 2);
    }

    /**
     * Only bit 0x1 is ever set, by invalidateAll. It stays pending until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public IconTopTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIdsMap));
    }

    private IconTopTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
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
        // Clearing the flag under the lock makes hasPendingBindings return false once this pass
        // has run.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
