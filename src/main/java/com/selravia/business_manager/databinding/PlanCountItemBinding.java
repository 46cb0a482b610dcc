/*
 * Binds a PlanCountListItem to a table row of five text views. setPlanCountItem stores the item,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings then reads the form name and four
 * counts, turns each count into a string and writes them out. mDirtyFlags, guarded by
 * synchronized(this), links the setter, invalidateAll, hasPendingBindings and executeBindings.
 * onFieldChange never reacts, so a change inside the item shows only after the setter or
 * invalidateAll runs again.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;

public class PlanCountItemBinding extends PlanCountListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings fills a seven-slot array. ll_row is located by id into slot 6, slots 1 to 5
        // hold the five text views, and slot 0 holds the TableLayout root.
        sViewsWithIds.put(R.id.ll_row, 6);
    }
    // views
    @NonNull
    private final android.widget.TableLayout mboundView0;

    // 0x1: planCountListItem changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public PlanCountItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlanCountItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(
                bindingComponent, root, 0, (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.TableLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);

        setRootTag(root);
        // The flags become 2, so the first pass fills all five text views even before
        // setPlanCountItem. With no item, tv1 gets null and the four counts show "0".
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
        if (9 == variableId) {
            // The cast throws ClassCastException if variable id 9 is given an object that is not a
            // PlanCountListItem.
            setPlanCountItem((com.selravia.outman.models.PlanCountListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlanCountItem(@Nullable com.selravia.outman.models.PlanCountListItem PlanCountItem) {
        this.planCountListItem = PlanCountItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 9 is notified first. The text changes only when the scheduled executeBindings
        // runs.
        notifyPropertyChanged(9);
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
            // Taking and clearing the flags under the lock means a setter call made during the
            // pass re-marks 0x1 and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planCountListItemCompleteCountJavaLangString = null;
        // The int counts default to 0, so a null item still produces "0" strings rather than null.
        int planCountListItemPatrolCount = 0;
        java.lang.String planCountListItemPatrolCountJavaLangString = null;
        int planCountListItemArrangCount = 0;
        java.lang.String planCountListItemNoPatrolCountJavaLangString = null;
        java.lang.String planCountListItemFormName = null;
        java.lang.String planCountListItemArrangCountJavaLangString = null;
        int planCountListItemNoPatrolCount = 0;
        com.selravia.outman.models.PlanCountListItem PlanCountItem = this.planCountListItem;
        int planCountListItemCompleteCount = 0;

        // Example: the setter leaves the flags at 0x1, and 0x1 & 0x3 = 1, so the values are read.
        // An arrangCount of 12 then becomes "12" through "" + 12.
        if ((dirtyFlags & 0x3L) != 0) {


            if (PlanCountItem != null) {
                // read planCountItem.patrolCount
                planCountListItemPatrolCount = PlanCountItem.getPatrolCount();
                // read planCountItem.noPatrolCount
                planCountListItemNoPatrolCount = PlanCountItem.getNoPatrolCount();
                // read planCountItem.arrangCount
                planCountListItemArrangCount = PlanCountItem.getArrangCount();
                // read planCountItem.formName
                planCountListItemFormName = PlanCountItem.getFormName();
                // read planCountItem.completeCount
                planCountListItemCompleteCount = PlanCountItem.getCompleteCount();
            }


            // read ("" + planCountItem.patrolCount)
            planCountListItemPatrolCountJavaLangString = ("" + planCountListItemPatrolCount);
            // read ("" + planCountItem.noPatrolCount)
            planCountListItemNoPatrolCountJavaLangString = ("" + planCountListItemNoPatrolCount);
            // read ("" + planCountItem.arrangCount)
            planCountListItemArrangCountJavaLangString = ("" + planCountListItemArrangCount);
            // read ("" + planCountItem.completeCount)
            planCountListItemCompleteCountJavaLangString = ("" + planCountListItemCompleteCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tv1 shows formName and tv2 shows arrangCount. tv3 shows
            // completeCount, tv4 shows patrolCount and tv5 shows noPatrolCount.
            TextViewBindingAdapter.setText(this.tv1, planCountListItemFormName);
            // The counts go in as the strings built above. TextViewBindingAdapter.setText takes a
            // CharSequence, so the raw ints cannot be passed to it.
            TextViewBindingAdapter.setText(this.tv2, planCountListItemArrangCountJavaLangString);
            TextViewBindingAdapter.setText(this.tv3, planCountListItemCompleteCountJavaLangString);
            TextViewBindingAdapter.setText(this.tv4, planCountListItemPatrolCountJavaLangString);
            TextViewBindingAdapter.setText(this.tv5, planCountListItemNoPatrolCountJavaLangString);
        }
    }
}
