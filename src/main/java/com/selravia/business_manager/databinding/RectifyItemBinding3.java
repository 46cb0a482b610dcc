/*
 * Binds a RectifyWorkItem to a row with two text views. setRectifyWorkItem stores the item, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings then reads the name, the formatted end
 * time and an end drawable: the drawable and time go on firstText, and the name on secondText.
 * mDirtyFlags, read and written under synchronized(this), carries pending work between the setter,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RectifyItemBinding3 extends com.selravia.business_manager.databinding.RectifyWorkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is located by id. mapBindings fills all three slots from the layout's binding
        // tags: the root in slot 0 and the two text views in slots 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // 0x1: rectifyWorkItem changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public RectifyItemBinding3(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RectifyItemBinding3(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(
                bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.firstText.setTag(null);
        this.secondText.setTag(null);

        setRootTag(root);
        // The flags become 2, so if no item has been set, the first pass writes null text and no
        // end drawable to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setRectifyWorkItem((com.selravia.outman.models.RectifyWorkItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRectifyWorkItem(@Nullable com.selravia.outman.models.RectifyWorkItem RectifyWorkItem) {
        this.rectifyWorkItem = RectifyWorkItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 4 is notified and the rebind requested. The views change only when
        // executeBindings later runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means bits set by a setter call made
            // during the pass are kept for the next pass rather than overwritten.
            mDirtyFlags = 0;
        }
        java.lang.String rectifyWorkItemName = null;
        java.lang.String rectifyWorkItemSubEndFormatTime = null;
        android.graphics.drawable.Drawable rectifyWorkItemDrawableEnd = null;
        com.selravia.outman.models.RectifyWorkItem RectifyWorkItem = this.rectifyWorkItem;

        // Example: the setter leaves the flags at 0x1, and 0x1 & 0x3 = 1, so the three getters
        // run. With a null item, all three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (RectifyWorkItem != null) {
                // read rectifyWorkItem.name
                rectifyWorkItemName = RectifyWorkItem.getName();
                // read rectifyWorkItem.subEndFormatTime
                rectifyWorkItemSubEndFormatTime = RectifyWorkItem.getSubEndFormatTime();
                // read rectifyWorkItem.drawableEnd
                rectifyWorkItemDrawableEnd = RectifyWorkItem.getDrawableEnd();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.firstText, rectifyWorkItemDrawableEnd);
            TextViewBindingAdapter.setText(this.firstText, rectifyWorkItemSubEndFormatTime);
            TextViewBindingAdapter.setText(this.secondText, rectifyWorkItemName);
        }
    }
}
