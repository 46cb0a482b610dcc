/*
 * Fills one audit task row with an executor name, a department name, a formatted time and a
 * description, and puts a click listener on the executor name. sViewsWithIds is null, so all five
 * views are mapped by binding tag and held by index 0 to 4. setItem or setVariable stores the item
 * and sets bit 1, and invalidateAll sets bit 2. Either bit makes executeBindings pull every value
 * from the item in one pass and push all five properties to the views. The listener and the texts
 * are applied in the same block, so swapping the item also rewires the click handler.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AuditTaskItemBinding2 extends AuditTaskItemBinding {

    private final RelativeLayout mRootLayout;

    private final TextView mExeUserName;

    private final TextView mDptName;

    private final TextView mFormatTime;

    private final TextView mDescription;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every view here carries a binding tag, so none needs an id lookup.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public AuditTaskItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Five slots, as the constructor casts them: 0 is the root, 1 the executor name, 2 the
        // department, 3 the time and 4 the description.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private AuditTaskItemBinding2(DataBindingComponent bindings, View root , Object[] results) {
        // The superclass receives no views; this class keeps its own references to each one
        // instead.
        super(bindings, root, 0
            );
        this.mRootLayout = (RelativeLayout) results[0];
        this.mRootLayout.setTag(null);
        this.mExeUserName = (TextView) results[1];
        this.mExeUserName.setTag(null);
        this.mDptName = (TextView) results[2];
        this.mDptName.setTag(null);
        this.mFormatTime = (TextView) results[3];
        this.mFormatTime.setTag(null);
        this.mDescription = (TextView) results[4];
        this.mDescription.setTag(null);
        setRootTag(root);
        // Sets bit 2 and schedules the first pass, which copies the item's values, or nulls when
        // there is no item, into the views.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 routes to setItem; any other id returns false and changes nothing.
        if (9 == variableId) {
            setItem((com.selravia.outman.models.AuditTaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.selravia.outman.models.AuditTaskItem item) {
        this.mAuditTaskItem = item;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the same lock that setItem uses, so a concurrent
            // change lands in the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selravia.outman.models.AuditTaskItem item = this.mAuditTaskItem;
        java.lang.String itemFormatTime = null;
        android.text.SpannableString itemDescriptionStr = null;
        java.lang.String itemDptName = null;
        android.text.SpannableString itemExeUserNameStr = null;
        android.view.View.OnClickListener itemListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every local null, so the pass clears all four texts and
                // removes the click listener.
                if (item != null) {
                    // read item.formatTime
                    itemFormatTime = item.getFormatTime();
                    // read item.listener
                    itemListener = item.getListener();
                    // read item.dptName
                    itemDptName = item.getDptName();
                    // read item.descriptionStr
                    itemDescriptionStr = item.getDescriptionStr();
                    // read item.exeUserNameStr
                    itemExeUserNameStr = item.getExeUserNameStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // On Android, setting a non-null listener also marks the view clickable, so the
            // executor name becomes tappable once an item supplies a listener.
            this.mExeUserName.setOnClickListener(itemListener);
            // The executor name and the description receive SpannableString values, so any spans
            // built into exeUserNameStr and descriptionStr are kept when the text is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mExeUserName, itemExeUserNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDptName, itemDptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFormatTime, itemFormatTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescription, itemDescriptionStr);
        }
    }
}
