/*
 * Holds the three views of a contacts title row plus the ContactsTitle they show. A subclass fills
 * mContactsTitle, and getItem hands it back, null until then.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.ContactsTitle;

public abstract class ContactsTitleBaseBinding extends ViewDataBinding {
    public final ImageView cbContactsExt;
    public final LinearLayout itemLayout;
    public final TextView tvSellect;
    /**
     * Protected so a subclass setter can assign it. This class itself never writes it.
     */
    protected ContactsTitle mContactsTitle;

    protected ContactsTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cbContactsExt
        , LinearLayout itemLayout
        , TextView tvSellect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbContactsExt = cbContactsExt;
        this.itemLayout = itemLayout;
        this.tvSellect = tvSellect;
    }

    public ContactsTitle getItem() {
        return mContactsTitle;
    }

}
