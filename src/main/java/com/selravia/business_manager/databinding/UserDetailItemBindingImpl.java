/*
 * Binds one UserDetailOutsItem to a row of three views: leftStr goes into tvLeft, rightStr into
 * the TextView kept privately as mboundView2, and the image cbContactsExt is shown or hidden by
 * hideCheckBox. setUserDetailItem, directly or through setVariable with id 9, raises dirty bit 0x1
 * and requests a rebind; executeBindings copies and clears the flags under the lock and rewrites
 * all three views when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.UserDetailOutsItem;

public class UserDetailItemBindingImpl extends UserDetailItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id, so every slot (0 to 3) comes from a binding tag, and the constructor
     * clears the tags on all four views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    public UserDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the bindings array size: root, tvLeft, mboundView2 and cbContactsExt.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.cbContactsExt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvLeft.setTag(null);
        setRootTag(root);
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

    /**
     * Id 9 is the only accepted variable; other ids return false, and a non-UserDetailOutsItem
     * value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setUserDetailItem((UserDetailOutsItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed; the next pass then shows the image and empties both texts.
     */
    public void setUserDetailItem(UserDetailOutsItem UserDetailItem) {
        this.mUserDetailItem = UserDetailItem;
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
        // Copy-and-clear under the lock so updates made during this pass are not lost but trigger
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userDetailItemHideCheckBoxIVVISIBLEIVGONE = 0;
        java.lang.String userDetailItemRightStr = null;
        com.selravia.outman.models.UserDetailOutsItem userDetailItem = mUserDetailItem;
        boolean userDetailItemHideCheckBox = false;
        java.lang.String userDetailItemLeftStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item hideCheckBox stays false, so the image is VISIBLE and both
                // texts are null.
                if (userDetailItem != null) {
                    // read userDetailItem.hideCheckBox
                    userDetailItemHideCheckBox = userDetailItem.isHideCheckBox();
                    // read userDetailItem.rightStr
                    userDetailItemRightStr = userDetailItem.getRightStr();
                    // read userDetailItem.leftStr
                    userDetailItemLeftStr = userDetailItem.getLeftStr();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(userDetailItemHideCheckBox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read userDetailItem.hideCheckBox ? View.GONE : View.VISIBLE
                userDetailItemHideCheckBoxIVVISIBLEIVGONE = ((userDetailItemHideCheckBox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cbContactsExt.setVisibility(userDetailItemHideCheckBoxIVVISIBLEIVGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userDetailItemRightStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, userDetailItemLeftStr);
        }
    }
}
