/*
 * Groups the views of one form list entry with the FormListItem behind them. The setter is
 * declared abstract, so every concrete subclass must implement setFormListItem before it can be
 * used.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.FormListItem;

public abstract class FormListBaseBinding extends ViewDataBinding {
    public final RelativeLayout rlFormItem;
    public final TextView tvFormName;
    public final TextView tvDes;
    protected FormListItem mFormListItem;

    protected FormListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlFormItem
        , TextView tvFormName
        , TextView tvDes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlFormItem = rlFormItem;
        this.tvFormName = tvFormName;
        this.tvDes = tvDes;
    }
    /**
     * Returns the stored item, which is null until a subclass's setFormListItem has stored one.
     */
    public FormListItem getFormListItem() {
        return mFormListItem;
    }

    /**
     * The subclass decides how the item is stored and bound.
     */
    public abstract void setFormListItem(FormListItem formListItem);

}
