/*
 * Base for a binding with no view handles, only a protected IssueStraightTitle model field; the
 * constructor just forwards the component, root and local field count to ViewDataBinding.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.IssueStraightTitle;

@SuppressWarnings("unchecked")
public abstract class IssueStraightTitleBinding extends ViewDataBinding {

    protected IssueStraightTitle issueStraightTitle;

    protected IssueStraightTitleBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
