/*
 * Holds the image, name and status text views of a row bound to a ShopItem model. The protected
 * constructor stores the views after the base setup, and getItem returns the model, which is null
 * until assigned.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.ShopItem;

@SuppressWarnings("unchecked")
public abstract class ShopItemBinding extends ViewDataBinding {

    public final ImageView cbContactsExt;
    public final TextView nameText;
    public final TextView statusText;
    protected ShopItem shopItem;

    protected ShopItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView cbContactsExt
        , TextView nameText
        , TextView statusText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cbContactsExt = cbContactsExt;
        this.nameText = nameText;
        this.statusText = statusText;
    }
    public ShopItem getItem() {
        return shopItem;
    }
}
