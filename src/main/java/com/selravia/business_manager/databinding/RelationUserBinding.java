/*
 * Holds the image, name and phone text views of a row bound to a RelationUser model. The views
 * come in through the protected constructor, and getItem returns the model field, which stays null
 * until it is assigned.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.project_manager.RelationUser;

@SuppressWarnings("unchecked")
public abstract class RelationUserBinding extends ViewDataBinding {

    public final ImageView cbContactsExt;
    public final TextView nameText;
    public final TextView phoneText;
    protected RelationUser relationUser;

    protected RelationUserBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView cbContactsExt
        , TextView nameText
        , TextView phoneText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cbContactsExt = cbContactsExt;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }
    public RelationUser getItem() {
        return relationUser;
    }
}
