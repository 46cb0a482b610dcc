/*
 * Binds one ShopStaffsItem into a staff row. setShopStaffItem stores the item and schedules a
 * rebind. executeBindings then reads the item's real name and pair, passes the pair to
 * ImageLoader.loadImagePair for ivStaffAvatar, and writes the name into a private text view.
 * mDirtyFlags, guarded by synchronized(this), links the setter, invalidateAll and executeBindings:
 * 0x1 marks a new item and 0x2 a full refresh.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.imageloader.ImageLoader;
import com.selravia.outman.models.ShopStaffsItem;

import kotlin.Pair;

public class ShopStaffItemBinding extends ShopStaffsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all three slots come from mapBindings. Slot 0 is llStaffContainer, slot 1
     * the avatar image and slot 2 the name text.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView realNameView;

    public ShopStaffItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShopStaffItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.ivStaffAvatar.setTag(null);
        this.llStaffContainer.setTag(null);
        // The name view has no base-class field, so it is held privately here.
        this.realNameView = (TextView) bindings[2];
        this.realNameView.setTag(null);
        setRootTag(root);
        // Queues the first pass only after all three views are held.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Other ids return false, and a wrong type throws
        // ClassCastException.
        if (9 == variableId) {
            setShopStaffItem((ShopStaffsItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setShopStaffItem(ShopStaffsItem ShopStaffItem) {
        // The field is written before the flag, so the pass the flag triggers sees the new item.
        this.mShopStaffsItem = ShopStaffItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setter that runs mid-pass flag a later pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        Pair<String, String> pairStaffsItem = null;
        ShopStaffsItem staffItem = mShopStaffsItem;
        String realName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, realName and the pair stay null and are still written below,
                // so the row is bound with null values rather than skipped.
                if (staffItem != null) {
                    // read staffItem.realName
                    realName = staffItem.getRealName();
                    // read staffItem.pair
                    pairStaffsItem = staffItem.getPair();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImagePair(this.ivStaffAvatar, pairStaffsItem);
            TextViewBindingAdapter.setText(this.realNameView, realName);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
