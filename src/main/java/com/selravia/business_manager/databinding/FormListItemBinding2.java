/*
 * Binds a FormListItemData and a background Drawable to a list row. setData and setBackground, or
 * setVariable with ids 9 and 5, store the value, set a dirty bit and schedule a rebind;
 * executeBindings then copies the arrangee name, shop name and formatted date into three TextViews
 * and puts the drawable on an ImageView. mDirtyFlags is the state these methods share, each access
 * inside a lock on this binding. Nothing is observed field by field, so edits inside an already
 * set FormListItemData show only after setData or invalidateAll.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.FormListItemData;

public class FormListItemBinding2 extends FormListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ll_container carries no binding expression, so it is found by id at slot 5; slots 1 to 4
        // hold the bound views.
        sViewsWithIds.put(R.id.ll_container, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final ImageView mboundView4;
    // bit set of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    public FormListItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the RelativeLayout root, 1 to 4 the bound views, 5 ll_container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FormListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // mboundView4 is the ImageView that receives the background; it has no public field.
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvArrangerAme.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 lies in both masks 0x5 and 0x6, so a full pass sets the three texts and the background.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setData((FormListItemData) variable);
        }
        else if (5 == variableId) {
            setBackground((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackground(@Nullable Drawable Background) {
        this.background = Background;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Stores into the inherited model field and sets bit 0x1, which only the 0x5 mask tests.
     */
    public void setData(@Nullable FormListItemData Data) {
        this.model = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelArrangeeName = null;
        java.lang.String modelShopName = null;
        com.selravia.outman.models.FormListItemData model = this.model;
        android.graphics.drawable.Drawable background = this.background;
        java.lang.String modelFormatDate = null;

        // Example: flags 0x1 after setData run this read and the text step but skip the
        // background; flags 0x2 skip both text steps. A null model leaves all three strings null,
        // which clears the texts.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.arrangeeName
                    modelArrangeeName = model.getArrangeeName();
                    // read model.shopName
                    modelShopName = model.getShopName();
                    // read model.formatDate
                    modelFormatDate = model.getFormatDate();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, background);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvArrangerAme shows arrangeeName, subtitleText shopName and valueText formatDate.
            TextViewBindingAdapter.setText(this.tvArrangerAme, modelArrangeeName);
            TextViewBindingAdapter.setText(this.subtitleText, modelShopName);
            TextViewBindingAdapter.setText(this.valueText, modelFormatDate);
        }
    }

    /**
     * The binding was built with no local fields, so no observable is registered and there is
     * nothing to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
