package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.UserConsultOutListItem;

/**
 * Abstract base binding a UserConsultOutListItem to one TextView. There is no getter, so only
 * subclasses read item.
 */
public abstract class ConsultItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Bindable
    protected UserConsultOutListItem item;

    protected ConsultItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.textView = textView;
    }

}
