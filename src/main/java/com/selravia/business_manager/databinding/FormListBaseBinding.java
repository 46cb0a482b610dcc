package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.FormListItem;

/**
 * Base binding for a form row with a title and a value.
 */
public abstract class FormListBaseBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView titleView;
    public final TextView valueView;
    protected FormListItem mFormListItem;

    protected FormListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , TextView titleView
        , TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.valueView = valueView;
    }
    /**
     * Unlike the other bases here, there is no getter. The subclass decides how the item is stored
     * and bound.
     */
    public abstract void setFormListItem(FormListItem formListItem);

}
