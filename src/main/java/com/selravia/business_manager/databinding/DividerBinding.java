package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.RCLDividerItem;

/**
 * Abstract base binding an RCLDividerItem to a single divider view.
 */
public abstract class DividerBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @Bindable
    protected RCLDividerItem item;

    /**
     * divider is the only view passed in.
     */
    protected DividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.divider = divider;
    }

}
