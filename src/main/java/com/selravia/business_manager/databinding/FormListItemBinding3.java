/*
 * Binds a FormListItem to a list row: tvFormName gets the form name, tvDes gets the description,
 * and tvDes is coloured green when showCompleted is true and grey otherwise. setFormListItem, or
 * setVariable with id 9, stores the item, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * does the same with bit 0x2. executeBindings takes and clears the bits under the lock and, if
 * either was set, reads the item once and writes all three view properties.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.FormListItem;

public class FormListItemBinding3 extends FormListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. All three slots handed to the superclass come from
     * binding tags, which is why mapBindings is given size 3.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public FormListItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FormListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tags are cleared only after the superclass has stored the three views in rlFormItem,
        // tvFormName and tvDes.
        this.rlFormItem.setTag(null);
        this.tvFormName.setTag(null);
        this.tvDes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit, replacing any pending 0x1. The 0x3 mask in
                // executeBindings accepts either bit.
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
        boolean variableSet = true;
        // Any id other than 9 returns false and leaves the stored item unchanged.
        if (9 == variableId) {
            setFormListItem((FormListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormListItem(FormListItem FormListItem) {
        this.mFormListItem = FormListItem;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selravia.outman.models.FormListItem formListItem = mFormListItem;
        java.lang.String formListItemFormName = null;
        java.lang.String formListItemDesStr = null;
        boolean formListItemShowCompleted = false;
        int cFormListItemShowCompletedRColorGreen_0aa70bRColorText_gray = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both texts null and showCompleted false. The row is then
                // blanked and tvDes gets the text_gray colour.
                if (formListItem != null) {
                    // read formListItem.formName
                    formListItemFormName = formListItem.getFormName();
                    // read formListItem.desStr
                    formListItemDesStr = formListItem.getDesStr();
                    // read formListItem.showCompleted
                    formListItemShowCompleted = formListItem.isShowCompleted();
                }
            // Notes in the local copy which colour branch was chosen. The field mDirtyFlags keeps
            // the zero it was given above.
            if((dirtyFlags & 0x3L) != 0) {
                if(formListItemShowCompleted) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read formListItem.showCompleted?@color/green_0aa70b:@color/text_gray
                cFormListItemShowCompletedRColorGreen_0aa70bRColorText_gray = ((formListItemShowCompleted) ? (ViewDataBinding.getColorFromResource(tvDes, R.color.green_0aa70b)) : (ViewDataBinding.getColorFromResource(tvDes, R.color.text_gray)));
        }
        // Runs whenever bit 0x1 or 0x2 was set, and rewrites both texts and the colour together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvFormName, formListItemFormName);
            TextViewBindingAdapter.setText(this.tvDes, formListItemDesStr);
            // The colour was resolved through tvDes, so it follows that view's context. For
            // example, showCompleted true gives green_0aa70b and false gives text_gray.
            this.tvDes.setTextColor(cFormListItemShowCompletedRColorGreen_0aa70bRColorText_gray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
