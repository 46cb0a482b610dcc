/*
 * Base for a data-binding class that holds a single contentText view supplied by the subclass
 * constructor, with no bound variable.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    public final TextView contentText;

    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
    }
}
