/*
 * Binds a FormSummaryItem's name and department name into a contact row and hides the department
 * line when that name is empty. The constructor collects the row's views, then invalidateAll marks
 * everything dirty. setFormSummaryItem sets its own dirty bit and asks for a rebind.
 * executeBindings later takes all dirty bits under the object's lock and writes the two texts and
 * the visibility. mDirtyFlags is the shared state: bit 0x1 means the item changed and bit 0x2
 * means a full refresh.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.FormSummaryItem;

public class ContactSummaryBinding extends FormSummaryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by id, at slot 3. Slots 1 and 2 (the name and department
        // text views) and slot 0 (the root) are filled by mapBindings from the layout's binding
        // tags.
        sViewsWithIds.put(R.id.cb_contacts_ext, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvDpt;

    public ContactSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views indexed by slot, and the private constructor
        // picks them out by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes cbContactsExt and slot 1 becomes tvName in the parent. The 0 means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves the tags free for
        // other use. setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.tvDpt = (android.widget.TextView) bindings[2];
        this.tvDpt.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2 so that the first executeBindings pass writes all three views, even
        // before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces whatever was pending, including the
                // all-ones start value, with the full-refresh bit. executeBindings treats 0x1 and
                // 0x2 alike, so no work is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts, so the all-ones start value and each of bits 0x1 and 0x2
        // report pending work.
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
        // Variable id 9 is the only one accepted, and any other id returns false without changing
        // the binding. A value at id 9 that is not a FormSummaryItem fails the cast with
        // ClassCastException.
        if (9 == variableId) {
            setFormSummaryItem((FormSummaryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormSummaryItem(@Nullable FormSummaryItem FormSummaryItem) {
        // The field is written first so that the rebind requested below reads the new item.
        this.mFormSummaryItem = FormSummaryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9, then schedules executeBindings through requestRebind.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits, which lead to another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selravia.outman.models.FormSummaryItem formSummaryItem = this.mFormSummaryItem;
        int tvDptAndroidVisibility = 0;
        java.lang.String formSummaryItemName = null;
        java.lang.String formSummaryItemDptName = null;

        // Either bit (mask 0x3) means the item changed or everything must be refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both text views are cleared and tvDpt
                // is hidden.
                if (formSummaryItem != null) {
                    // read formSummaryItem.getName()
                    formSummaryItemName = formSummaryItem.getName();
                    // read formSummaryItem.getDptName()
                    formSummaryItemDptName = formSummaryItem.getDptName();
                }


                // read TextUtils.isEmpty(formSummaryItem.getDptName())
                boolean tvDptFormSummaryItemDptNameJavaUtilTextUtilsIsEmptyFormSummaryItemGetDptNameInt0 = android.text.TextUtils.isEmpty(formSummaryItemDptName);
            if((dirtyFlags & 0x3L) != 0) {
                if(tvDptFormSummaryItemDptNameJavaUtilTextUtilsIsEmptyFormSummaryItemGetDptNameInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(formSummaryItem.getDptName()) ? View.INVISIBLE : View.VISIBLE
                tvDptAndroidVisibility = tvDptFormSummaryItemDptNameJavaUtilTextUtilsIsEmptyFormSummaryItemGetDptNameInt0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDpt, formSummaryItemDptName);
            // A department name of "" or null makes tvDpt INVISIBLE, which keeps its space in the
            // layout. A name such as "Kitchen" makes it VISIBLE and shows that text.
            this.tvDpt.setVisibility(tvDptAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, formSummaryItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formSummaryItem
        flag 1 (0x2L): null
    flag mapping end*/
}
