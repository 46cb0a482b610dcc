/*
 * Holds the avatar image and name text of a row bound to a PatrolShopCC model. The constructor
 * stores the views, and the model field is protected with no getter declared here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.PatrolShopCC;

@SuppressWarnings("unchecked")
public abstract class PatrolShopCcBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final TextView nameText;
    protected PatrolShopCC patrolShopCc;

    protected PatrolShopCcBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatarImage
        , TextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
