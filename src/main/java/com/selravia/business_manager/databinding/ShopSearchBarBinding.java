/*
 * Connects a shop search screen layout to ShopSearchBinding without binding data. The constructor
 * finds the root and seven children by id and passes the children on. The dirty-flag methods track
 * only one full-refresh bit, which executeBindings clears without writing any view.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class ShopSearchBarBinding extends ShopSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven ids fill slots 1 to 7 and the root takes slot 0, so mapBindings is asked for 8
        // slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.rl_search_bar, 2);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.et_search, 3);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_delete, 4);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.rlv_shop_list, 5);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.tv_submit, 6);
        // The view with id iv_empty is passed on as a TextView to match the ivEmpty field type.
        // The layout must declare a TextView there, or the cast in the constructor fails.
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_empty, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ShopSearchBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShopSearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the parent's order: search field 3, delete image 4, empty view
        // 7, search bar 2, list 5, toolbar 1, submit button 6.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and value but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
