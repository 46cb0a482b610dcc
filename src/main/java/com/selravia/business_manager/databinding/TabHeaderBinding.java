/*
 * Connects a tab header layout to ArrowItemBinding without binding data. The constructor finds the
 * root and four children by id and passes the children on. executeBindings only clears the one
 * full-refresh dirty bit.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class TabHeaderBinding extends ArrowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tab, 1);
        sViewsWithIds.put(R.id.tv_top, 2);
        sViewsWithIds.put(R.id.tv_bottom, 3);
        // Ids fill slots 1 to 4 and the root takes slot 0, so 5 slots are requested below.
        sViewsWithIds.put(R.id.iv_in, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TabHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passed on is image (slot 4), tab container (slot 1), bottom text (slot 3),
        // then top text (slot 2).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Accepts every id and value with true and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the same lock that invalidateAll uses when it writes the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
