/*
 * Abstract binding base holding one protected String, textValue, with no accessors, so only
 * subclasses read or assign it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseStringBinding extends ViewDataBinding {

    protected String textValue;

    protected BaseStringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
