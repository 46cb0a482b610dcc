/*
 * Turns one AuditListDataItem into the card's texts using the data binding dirty-flag cycle.
 * setItem or invalidateAll sets a bit and asks for a rebind; executeBindings later takes and
 * clears the bits under the lock and writes only the views those bits cover. The item's texts are
 * redone on either bit, and the two fixed labels only on the full-rebind bit. The constructor sets
 * that bit, so the first pass fills every view. No observable fields are tracked, so a change
 * inside an item already set shows only after setItem or invalidateAll is called again.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.AuditListDataItem;

/**
 * Binds the home audit card (index_item_card_audit): the work name, the counts waiting for and
 * done with review, each over its label, and the audit deadline.
 */
public class AuditListItemBindingImpl extends AuditListItemBinding {

    /**
     * The layout has no include tags, so nothing is mapped as an included binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Every view is found by its tag: 1 the divider, 2 and 3 the two blocks, 4 to 9 the texts.
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root view is kept here because the base class takes only the nine tagged children.
     */
    private final RelativeLayout mRoot;
    // 0x1: item changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public AuditListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: 0 is the root, 1 the divider, 2 and 3 the blocks, 4 to 9 the texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AuditListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in the item is observed.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );
        this.mRoot = (RelativeLayout) bindings[0];
        // Clearing the tags that mapBindings used to find the views leaves each tag free for other
        // use; setRootTag then marks the root as owned by this binding.
        this.mRoot.setTag(null);
        this.divider.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable this binding accepts; any other id returns false and the item
        // is untouched.
        if (9 == variableId) {
            setItem((AuditListDataItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(AuditListDataItem Item) {
        this.mAuditListItem = Item;
        synchronized (this) {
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
        synchronized (this) {
            // Reading and zeroing together means a setItem during the writes below sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuditListDataItem item = mAuditListItem;
        String itemWorkName = null;
        int itemNoAuditCount = 0;
        int itemAuditCount = 0;
        String itemAuditEndTime = null;
        String itemNoAuditCountString = null;
        String itemAuditCountString = null;
        String endTimeText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the counts show 0 and the name and deadline are blank.
            if (item != null) {
                itemWorkName = item.getWorkName();
                itemNoAuditCount = item.getNoAuditCount();
                itemAuditCount = item.getAuditCount();
                itemAuditEndTime = item.getAuditEndTime();
            }
            // String concatenation turns the int count into text, so a count of 3 shows as "3" and
            // a null item as "0".
            itemNoAuditCountString = "" + itemNoAuditCount;
            itemAuditCountString = "" + itemAuditCount;
            // read (@string/check_end_time) + (item.auditEndTime)
            endTimeText = this.sixthText.getResources().getString(R.string.check_end_time) + (itemAuditEndTime == null ? "" : itemAuditEndTime);
        }
        // The 0x3 mask fires on either bit: after setItem alone the flags are 0x1, so these four
        // texts are rewritten and the labels below are not.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, itemWorkName);
            TextViewBindingAdapter.setText(this.secondText, itemNoAuditCountString);
            TextViewBindingAdapter.setText(this.fourthText, itemAuditCountString);
            TextViewBindingAdapter.setText(this.sixthText, endTimeText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The two labels are fixed strings, set once on the full rebind.
            TextViewBindingAdapter.setText(this.thirdText, this.thirdText.getResources().getString(R.string.to_be_reviewed));
            TextViewBindingAdapter.setText(this.fifthText, this.fifthText.getResources().getString(R.string.review));
        }
    }
}
