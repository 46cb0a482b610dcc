/*
 * Binds a layout whose root is itself the KeyValueLayout, with two variables, shop and staff. The
 * constructor maps the root, clears its tag and calls invalidateAll, which sets bit 2 and
 * schedules a pass; executeBindings only resets mDirtyFlags. setShop and setStaff store their
 * values without raising flags or scheduling a pass, so this class never fills the layout from
 * them.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.custom_view.KeyValueLayout;
import com.selravia.business_manager.ui.filter.PithyShopVo;
import com.selravia.outman.models.ShopStaffsItem;

public class PithyShopBindingImpl extends PithyShopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bits 0 and 1: variables changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public PithyShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped with no includes and no id table, so bindings[0] is the root, which
        // the constructor casts to KeyValueLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PithyShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (KeyValueLayout) bindings[0]
        );
        this.layout.setTag(null);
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
            // Bit 2 marks the full rebind here because bits 0 and 1 belong to the two variables,
            // whereas the single-variable bindings use 2L.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setShop((PithyShopVo) variable);
        } else if (16 == variableId) {
            setStaff((ShopStaffsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShop(PithyShopVo Shop) {
        this.shop = Shop;
    }

    public void setStaff(ShopStaffsItem Staff) {
        this.staff = Staff;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
