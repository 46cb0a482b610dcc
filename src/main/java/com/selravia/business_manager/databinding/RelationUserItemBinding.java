/*
 * Binds a RelationUser to a RelativeLayout row by writing the cooperation user name and mobile
 * number into two TextViews. setUser stores the object and marks it dirty, and executeBindings
 * reads both strings and applies them. An ImageView found by resource ID is passed to the
 * superclass but never written here.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class RelationUserItemBinding extends RelationUserBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // cb_contacts_ext is located by ID into slot 3, so it has no binding tag to clear.
        viewsWithIds.put(R.id.cb_contacts_ext, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public RelationUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, name 1, phone 2, and the ID-located image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private RelationUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags left for mapBindings on the tagged views are cleared.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and is assigned because it covers bit 0x1.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted; other ids return false.
        if (9 == variableId) {
            setUser((com.selravia.outman.activity.project_manager.RelationUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(com.selravia.outman.activity.project_manager.RelationUser User) {
        // Stored before bit 0x1 is raised, so the next pass reads this user.
        this.relationUser = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a new user set mid-pass triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userMobile = null;
        java.lang.String userCooperationUserName = null;
        com.selravia.outman.activity.project_manager.RelationUser user = this.relationUser;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves both strings null and empties both views.
                if (user != null) {
                    // read user.cooperationUserName
                    userCooperationUserName = user.getCooperationUserName();
                    // read user.mobile
                    userMobile = user.getMobile();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are rewritten on every pass whenever either dirty bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userCooperationUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userMobile);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
