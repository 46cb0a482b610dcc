/*
 * Binds a ContactsTitle model to a title row: tvDptName gets the department name, and tvSellect
 * gets the selected count followed by a select-all or clear-all string, shown only when
 * isShowSelectAll is true. setTitle, or setVariable with id 9, stores the model, sets dirty bit
 * 0x1 and asks the library for a rebind. invalidateAll does the same with bit 0x2. executeBindings
 * later takes and clears the bits under the lock and, if either bit was set, reads the model once
 * and writes all three view properties in one pass.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.ContactsTitle;

public class ContactsTitleBinding extends ContactsTitleBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 are views found only by their id. mapBindings fills the other slots from the
     * binding tags on the views. The constructor passes slots 2 to 4 to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.cb_contacts_ext, 4);
    }
    private final RelativeLayout rootLayout;
    private final TextView tvDptName;

    public ContactsTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the size of the slot array, one more than the highest slot index 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactsTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The views are now held in fields, so the binding markers that mapBindings read from
        // their tags can be cleared.
        this.rootLayout.setTag(null);
        this.tvDptName = (TextView) bindings[1];
        this.tvDptName.setTag(null);
        // tvSellect is assigned by the superclass from slot 2, so its tag can only be cleared
        // after the super call.
        this.tvSellect.setTag(null);
        setRootTag(root);
        // Starting with bit 0x2 set makes the first executeBindings pass write every view, even
        // before any title has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced by the
                // full-rebind bit 0x2. Both bits fall under the 0x3 mask that executeBindings
                // tests.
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
        // Only id 9 is accepted. Any other id returns false and leaves the stored title as it was.
        boolean variableSet = true;
        if (9 == variableId) {
            setTitle((ContactsTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(ContactsTitle Title) {
        this.mContactsTitle = Title;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to copy and clear the
            // flags, so a title set during a pass is picked up by the next pass.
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
        // Copies and zeroes the flags as one step under the lock. The rest of the method tests
        // only this local copy, including the branch bits ORed into it below.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chooseStr = null;
        com.selravia.outman.models.ContactsTitle title = mContactsTitle;
        int titleSelectedNam = 0;
        java.lang.String dptNameTitleDptName = null;
        boolean titleIsShowSelectAll = false;
        boolean titleSelectedNamEqualsZero = false;
        java.lang.String chooseStrChooseStrResourcesGet1ResourcesGetStringRStringSelectAllResourcesGetStringRStringClearAll = null;
        int tvDptNameTitleIsShowSelectAllVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null title the defaults stay: count 0, name null and isShowSelectAll
                // false. So tvDptName is cleared, tvSellect is hidden, and its text becomes "0  "
                // followed by the select_all string.
                if (title != null) {
                    // read title.selectedNam
                    titleSelectedNam = title.getSelectedNam();
                    // read title.dptName
                    dptNameTitleDptName = title.getDptName();
                    // read title.isShowSelectAll
                    titleIsShowSelectAll = title.isShowSelectAll();
                }
            // Records in the local copy which visibility branch was taken. mDirtyFlags itself is
            // not changed here.
            if((dirtyFlags & 0x3L) != 0) {
                if(titleIsShowSelectAll) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read title.isShowSelectAll?View.VISIBLE:View.GONE
                tvDptNameTitleIsShowSelectAllVISIBLEGONE = ((titleIsShowSelectAll) ? (View.VISIBLE) : (View.GONE));

                // read title.selectedNam == 0
                titleSelectedNamEqualsZero = titleSelectedNam == 0;

                // read title.selectedNam + "  "
                chooseStr = (titleSelectedNam) + ("  ");
            // Example: selectedNam 3 gives "3  " followed by the clear_all string. selectedNam 0
            // gives "0  " followed by the select_all string. The string is read through
            // tvSellect's resources.
            if((dirtyFlags & 0x3L) != 0) {
                if(titleSelectedNamEqualsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read title.selectedNam == 0?@string/select_all:@string/clear_all
                chooseStrChooseStrResourcesGet1ResourcesGetStringRStringSelectAllResourcesGetStringRStringClearAll = tvSellect.getResources().getString(((titleSelectedNamEqualsZero) ? (R.string.select_all) : (R.string.clear_all)));


                // read (title.selectedNam + "  ") + (title.selectedNam == 0?@string/select_all:@string/clear_all)
                chooseStr = (chooseStr) + (chooseStrChooseStrResourcesGet1ResourcesGetStringRStringSelectAllResourcesGetStringRStringClearAll);

        }
        // The text of both views is written on every pass where bit 0x1 or 0x2 was set, even if
        // only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDptName, dptNameTitleDptName);
            TextViewBindingAdapter.setText(this.tvSellect, chooseStr);
            // Only tvSellect's visibility follows isShowSelectAll; tvDptName stays visible
            // either way.
            this.tvSellect.setVisibility(tvDptNameTitleIsShowSelectAllVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
