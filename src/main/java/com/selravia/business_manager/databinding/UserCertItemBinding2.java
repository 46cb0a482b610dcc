/*
 * Fills one user certificate list row from a UserCertListItem: entry name, department, keyword, a
 * prefixed ID number and a prefixed entry time, and hides the keyword view when the item has no
 * keyword component name. setItem sets bit 1 of mDirtyFlags and invalidateAll sets bit 2, and
 * executeBindings snapshots and clears them. Either bit refreshes the five texts and the keyword
 * visibility, while only bit 2 installs LinkMovementMethod on the entry name so clickable spans in
 * it respond to taps.
 */
package com.selravia.business_manager.databinding;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.UserCertListItem;

public class UserCertItemBinding2 extends UserCertItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    static {
        // Slots 6 to 8 are located by id; slots 1 to 5 are the TextViews and slot 0 the root, nine
        // in all.
        sViewsWithIds.put(R.id.ll_id_info, 6);
        sViewsWithIds.put(R.id.ll_container, 7);
        sViewsWithIds.put(R.id.iv_id_photo, 8);
    }

    public UserCertItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((UserCertListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(UserCertListItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String idNumberText = null;
        String entryTimeText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CharSequence entryTimeStr = null;
        String dptName = null;
        CharSequence keyWordStr = null;
        CharSequence entryName = null;
        String keywordComponentName = null;
        CharSequence certNumStr = null;
        boolean keywordComponentNameZero = false;
        int keywordComponentNameVISIBLE = 0;
        UserCertListItem Item = this.item;
        if ((3 & dirtyFlags) != 0) {
            if (Item != null) {
                entryName = Item.getEntryName();
                certNumStr = Item.getCertNumStr();
                dptName = Item.getDptName();
                keyWordStr = Item.getKeyWordStr();
                entryTimeStr = Item.getEntryTimeStr();
                keywordComponentName = Item.getKeywordComponentName();
            }
            // The prefix comes from a string resource read through the view's Resources, and a
            // null certNumStr gives null text instead of the bare prefix; concatenation turns the
            // CharSequence into a plain String, so any spans in it are dropped.
            idNumberText = certNumStr == null ? null : idNumberTv.getResources().getString(R.string.id_number) + certNumStr;
            entryTimeText = entryTimeStr == null ? null : entryTimeTv.getResources().getString(R.string.entry_time) + entryTimeStr;
            // TextUtils.isEmpty treats both null and the empty string as empty, so a null item
            // also hides the keyword view.
            keywordComponentNameZero = TextUtils.isEmpty(keywordComponentName);
            if ((3 & dirtyFlags) != 0) {
                if (keywordComponentNameZero) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // The keyword view is hidden when there is no keyword component
            if (keywordComponentNameZero) {
                // 8 is View.GONE, so the hidden keyword view takes no space; 0 is View.VISIBLE.
                keywordComponentNameVISIBLE = 8;
            } else {
                keywordComponentNameVISIBLE = 0;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.dptNameTv, dptName);
            TextViewBindingAdapter.setText(this.entryNameTv, entryName);
            TextViewBindingAdapter.setText(this.entryTimeTv, entryTimeText);
            TextViewBindingAdapter.setText(this.idNumberTv, idNumberText);
            TextViewBindingAdapter.setText(this.keywordTv, keyWordStr);
            this.keywordTv.setVisibility(keywordComponentNameVISIBLE);
        }
        // Bit 2 alone: setItem sets only bit 1, so the movement method is installed at
        // construction and again only after invalidateAll.
        if ((2 & dirtyFlags) != 0) {
            this.entryNameTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private UserCertItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the id-located views from slots 8, 7 and 6 and the TextViews
        // from slots 5, 2, 3, 1 and 4, in its own parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (RecyclerView) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.dptNameTv.setTag(null);
        this.entryNameTv.setTag(null);
        this.entryTimeTv.setTag(null);
        this.idNumberTv.setTag(null);
        this.keywordTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field change marks this row dirty.
        return false;
    }
}
