/*
 * Wraps a layout whose root is a single text view and exposes that view as contentText for callers
 * to fill directly; no variables are bound. The constructor maps one slot, clears the view's tag,
 * registers the root and invalidates. executeBindings only clears the flag.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

public class SingleTextBinding extends AbstractTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        // With no id map, the lone text view is found through its binding tag at slot 0.
        viewIdsMap = null;
    }

    private long dirtyFlags = -1L;

    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, viewIdsMap));
    }

    private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[0]
        );
        this.contentText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used here. hasPendingBindings reports true until the next
            // executeBindings resets it.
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
