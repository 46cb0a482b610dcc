/*
 * Binds a layout whose only named view is the RecyclerView rlv_list under a RelativeLayout root.
 * setShopStaffs, or setVariable with id 9, stores a ShopStaffsModel in the inherited model field,
 * but executeBindings binds no view, so the model is only held for other code to read. The dirty
 * flags just track whether the pass requested by invalidateAll has run.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.ShopStaffsModel;

public class ShopStaffsBinding2 extends ShopStaffsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rlv_list is found by id at slot 1; slot 0 is the root, which gives the 2 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.rlv_list, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    // bit set of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    public ShopStaffsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShopStaffsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (RecyclerView) bindings[1]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves 0x2 set so hasPendingBindings stays true until executeBindings clears it.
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
        if (9 == variableId) {
            setShopStaffs((ShopStaffsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit, notification or rebind request follows, and
     * executeBindings sets no view from it.
     */
    public void setShopStaffs(@Nullable ShopStaffsModel ShopStaffs) {
        this.model = ShopStaffs;
    }

    @Override
    protected void executeBindings() {
        // no view of this layout is bound to a variable
        synchronized(this) {
            // Zeroing the flags is the whole pass; after it hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * No local fields exist, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
