/*
 * Shows one shop's details from a ShopInfoModel: the avatar drawable, the leader name, the short
 * name, the area text and the phone text. setModel or setVariable(9, ...) stores the model in the
 * inherited item field, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears those bits under the lock, then reads every getter
 * once and writes the five views together. With a null model, every value stays null, so the icon
 * and texts are cleared.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.ShopInfoModel;

public class ShopInfoBinding2 extends ShopInfoBinding {

    /**
     * The Constants.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Slot 6, the contact container, is found only by id. It is handed to the superclass and never
     * written here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_contact_au, 6);
    }

    private final RelativeLayout mRootLayout;
    private final TextView mAreaNameView;
    private final TextView mLeaderNameView;
    private final TextView mPhoneView;
    private final TextView mShortNameView;
    /**
     * Bit 0x1 means a new model was set and bit 0x2 means a full invalidate. The starting -1 is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ShopInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root, 1 is the icon, 2 to 5 are the text views, and 6 is the
        // contact container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShopInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[6]
        );
        // Clears the binding tags that mapBindings used to find each view.
        this.ivIcon.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLeaderNameView = (TextView) bindings[2];
        this.mLeaderNameView.setTag(null);
        this.mShortNameView = (TextView) bindings[3];
        this.mShortNameView.setTag(null);
        this.mAreaNameView = (TextView) bindings[4];
        this.mAreaNameView.setTag(null);
        this.mPhoneView = (TextView) bindings[5];
        this.mPhoneView.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is applied; any other id returns false and leaves the model unchanged.
        if (9 == variableId) {
            setModel((ShopInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock before asking for a rebind, so the scheduled executeBindings is
     * sure to see the new model.
     */
    public void setModel(ShopInfoModel Model) {
        this.item = Model;
        synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Executes bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags together under the lock, so a setModel that arrives
            // during the view writes causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelShopLeaderName = null;
        java.lang.CharSequence modelAreaNameStr = null;
        java.lang.CharSequence modelPhoneStr = null;
        java.lang.CharSequence modelShopShortName = null;
        Drawable modelAvatarDrawable = null;
        com.selravia.outman.models.ShopInfoModel model = this.item;

        // The model is read into a local first, so one pass uses one model even if setModel runs
        // on another thread.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.shopShortName
                modelShopShortName = model.getShopShortName();
                // read model.phoneStr
                modelPhoneStr = model.getPhoneStr();
                // read model.shopLeaderName
                modelShopLeaderName = model.getShopLeaderName();
                // read model.avatarDrawable
                modelAvatarDrawable = model.getAvatarDrawable();
                // read model.areaNameStr
                modelAreaNameStr = model.getAreaNameStr();
            }
        }
        // All five views are written in the same pass, so none of them can show a value from a
        // different model.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(ivIcon, modelAvatarDrawable);
            TextViewBindingAdapter.setText(mLeaderNameView, modelShopLeaderName);
            TextViewBindingAdapter.setText(mShortNameView, modelShopShortName);
            TextViewBindingAdapter.setText(mAreaNameView, modelAreaNameStr);
            TextViewBindingAdapter.setText(mPhoneView, modelPhoneStr);
        }
    }
}
