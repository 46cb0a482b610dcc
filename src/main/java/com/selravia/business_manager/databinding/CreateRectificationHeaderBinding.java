/*
 * Holds the title TextView handle and a protected CreateRectificationHeader model field for a
 * bound layout. The view arrives through the protected constructor, and no getter for the model is
 * declared here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.CreateRectificationHeader;

@SuppressWarnings("unchecked")
public abstract class CreateRectificationHeaderBinding extends ViewDataBinding {

    public final TextView titleText;
    protected CreateRectificationHeader createRectificationHeader;

    protected CreateRectificationHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
