/*
 * Binds one ShopItem to a row layout: dptNo goes into nameText and dptName into statusText, and
 * nameText is hidden when dptNo is null or empty. setShopItem, directly or through setVariable
 * with id 9, stores the item in the inherited shopItem field, raises dirty bit 0x1 and requests a
 * rebind; executeBindings then copies and clears the flags under the lock and, if bit 0x1 or the
 * invalidate-all bit 0x2 is set, reads the item and writes the two texts and the visibility.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.ShopItem;

public class ShopItemBindingImpl extends ShopItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the image found by id takes slot 3; the root and the two texts take slots 0 to 2
        // from their binding tags.
        sViewsWithIds.put(R.id.cb_contacts_ext, 3);
    }
    /**
     * -1 until the constructor's invalidateAll leaves only bit 0x2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public ShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Id 9 selects the shop item; any other id returns false, and a wrong object type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setShopItem((ShopItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShopItem(ShopItem ShopItem) {
        this.shopItem = ShopItem;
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
        // Snapshot-and-clear under the lock, so a setShopItem call during this pass schedules its
        // own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopItemDptName = null;
        java.lang.String shopItemDptNo = null;
        boolean shopItemDptNoEmpty = false;
        com.selravia.outman.models.ShopItem shopItem = this.shopItem;
        int nameTextAndroidVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, TextUtils.isEmpty(null) is true, and
                // nameText is hidden.
                if (shopItem != null) {
                    // read shopItem.dptNo
                    shopItemDptNo = shopItem.getDptNo();
                    // read shopItem.dptName
                    shopItemDptName = shopItem.getDptName();
                }


                // read shopItem.dpt_no.empty
                shopItemDptNoEmpty = android.text.TextUtils.isEmpty(shopItemDptNo);
            if((dirtyFlags & 0x3L) != 0) {
                if(shopItemDptNoEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read shopItem.dpt_no.empty ? View.GONE : View.VISIBLE
                nameTextAndroidVisibility = ((shopItemDptNoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // statusText is written with dptName even when nameText is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, shopItemDptNo);
            this.nameText.setVisibility(nameTextAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, shopItemDptName);
        }
    }
}
