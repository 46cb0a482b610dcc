/*
 * Base for a data-binding class that holds an icon, a container layout and a title text view
 * handed over by a subclass constructor. It declares no bound variable of its own.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding {

    public final ImageView icon;
    public final LinearLayout container;
    public final TextView titleText;

    protected AbstractIconTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, LinearLayout container, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }
}
