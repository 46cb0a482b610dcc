/*
 * Base for a binding that names no views and only holds a bindable ReportFormUserBasic user for
 * subclasses to set and bind; the constructor just forwards the root and local field count to
 * ViewDataBinding.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.report_form_list.ReportFormUserBasic;

public abstract class BaseUserBinding extends ViewDataBinding {

    @Bindable
    protected ReportFormUserBasic user;

    protected BaseUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

}
