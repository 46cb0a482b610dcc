/*
 * Binds a UserDetailModel to a profile screen. The avatar goes to ivCheck, and the name,
 * department (shown twice), role, mobile and email go to private text views. setUserDetail stores
 * the model, flags 0x1 and requests a rebind. executeBindings then re-reads all six properties and
 * writes every view. The toolbar, contact and call views are only looked up by id, never written
 * by these bindings.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class UserDetailBinding extends UserDetailBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar and contact/call views take indices 8 to 12 by id. Indices 1 to 7 are found by
        // tag.
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.toolbar, 8);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_contact_au, 9);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_call, 10);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_call1, 11);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_call2, 12);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView deptText;
    private final android.widget.TextView deptTextSecond;
    private final android.widget.TextView roleText;
    private final android.widget.TextView mobileText;
    private final android.widget.TextView emailText;

    private long mDirtyFlags = -1L;
    public UserDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots. The base class receives the two call views, the avatar at index 1,
        // the two contact layouts and the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[8]
            );
        this.ivCheck.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The five text fields that follow are owned by this class, and only executeBindings
        // writes to them.
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.deptText = (android.widget.TextView) bindings[3];
        this.deptText.setTag(null);
        this.deptTextSecond = (android.widget.TextView) bindings[4];
        this.deptTextSecond.setTag(null);
        this.roleText = (android.widget.TextView) bindings[5];
        this.roleText.setTag(null);
        this.mobileText = (android.widget.TextView) bindings[6];
        this.mobileText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[7];
        this.emailText.setTag(null);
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
                // First-pass flag, covered by the 0x3 mask.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is userDetail. Other ids return false.
        if (9 == variableId) {
            setUserDetail((com.selravia.outman.models.UserDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserDetail(com.selravia.outman.models.UserDetailModel UserDetail) {
        this.userDetail = UserDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never occur.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDetailRealName = null;
        android.graphics.drawable.Drawable userDetailAvatarDrawable = null;
        java.lang.String userDetailDptName = null;
        java.lang.CharSequence userDetailEmail = null;
        java.lang.String userDetailRoleName = null;
        java.lang.String userDetailMobile = null;
        com.selravia.outman.models.UserDetailModel userDetail = this.userDetail;

        // A new model or the first pass refreshes all views together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every value null, so the avatar and all texts are cleared
                // rather than left showing the previous user.
                if (userDetail != null) {
                    // read userDetail.realName
                    userDetailRealName = userDetail.getRealName();
                    // read userDetail.avatarDrawable
                    userDetailAvatarDrawable = userDetail.getAvatarDrawable();
                    // read userDetail.dptName
                    userDetailDptName = userDetail.getDptName();
                    // read userDetail.email
                    userDetailEmail = userDetail.getEmail();
                    // read userDetail.roleName
                    userDetailRoleName = userDetail.getRoleName();
                    // read userDetail.mobile
                    userDetailMobile = userDetail.getMobile();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheck, userDetailAvatarDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userDetailRealName);
            // The same dptName fills both department views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptText, userDetailDptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptTextSecond, userDetailDptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, userDetailRoleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, userDetailMobile);
            // Email is read as a CharSequence, so styled text from the model is kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, userDetailEmail);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
