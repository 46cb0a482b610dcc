/*
 * Binds a step row built from a RelativeLayout root with two image views and a text view, and
 * carries no data variables. The three child views are located by id through sViewsWithIds. The
 * binding keeps only a dirty flag, so hasPendingBindings and executeBindings follow the
 * request-then-clear cycle without writing to any view.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class StepItemBinding extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three ids map to slots 1 to 3; slot 0 is the root, found by its tag, so the array passed
     * to mapBindings has four slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray() {{put(R.id.iv_step, 1); put(R.id.tv_step, 2); put(R.id.iv_down, 3); }};
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public StepItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StepItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 3 goes first, slot 1 second and slot 2 third, matching the order of the base-class
        // constructor parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag so the first frame runs a pass; the pass only clears that flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag under the same lock the other flag
        // methods use.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
