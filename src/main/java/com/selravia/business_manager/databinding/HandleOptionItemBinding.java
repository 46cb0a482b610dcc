/*
 * Connects a handle-option layout to HandleOptionBinding without binding any data to its views.
 * The constructor locates the root and nine child views by id and hands the children to the
 * parent. setHandleOption only stores the option, and executeBindings only clears the dirty flags.
 * View contents are therefore left to whatever code uses the exposed view fields.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.report_form_list.HandleOption;

public class HandleOptionItemBinding extends HandleOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each child view here is found by id, at slots 1 to 9. Slot 0 is the root, which gives
        // the 10 slots requested below.
        sViewsWithIds.put(R.id.rl_tab, 1);
        sViewsWithIds.put(R.id.tab_step, 2);
        sViewsWithIds.put(R.id.iv_in, 3);
        sViewsWithIds.put(R.id.iv_in2, 4);
        sViewsWithIds.put(R.id.iv_in3, 5);
        sViewsWithIds.put(R.id.tv_dispose_name, 6);
        sViewsWithIds.put(R.id.et_document, 7);
        sViewsWithIds.put(R.id.rv_grid, 8);
        sViewsWithIds.put(R.id.tv_dispose, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HandleOptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HandleOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: 7, 3, 4, 5, 1, 8, 2,
        // 9, 6.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.selravia.outman.view.BottomBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.selravia.business_manager.ui.custom_view.KeyValueLayout) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and executeBindings clears it without writing
                // any view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is accepted and stored through setHandleOption, and any other id returns false.
        if (9 == variableId) {
            setHandleOption((HandleOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandleOption(@Nullable HandleOption HandleOption) {
        // Sets no dirty bit and requests no rebind, so setting an option alone leaves
        // hasPendingBindings and the views unchanged. getItem returns the stored value.
        this.mHandleOption = HandleOption;
    }
    

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
