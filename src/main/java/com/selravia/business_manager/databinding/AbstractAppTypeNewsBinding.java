/*
 * Base for a data-binding class that exposes an icon and a title text view and carries one
 * nullable AppTypeNewsOutItem as its bound variable. A subclass constructor supplies the inflated
 * views.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.AppTypeNewsOutItem;

public abstract class AbstractAppTypeNewsBinding extends ViewDataBinding {

    /**
     * Protected so a subclass setter can assign it. It is null until set, and
     * getAppTypeNewsOutItem returns it unchanged.
     */
    @Bindable
    protected AppTypeNewsOutItem appTypeNewsOutItem;
    public final ImageView icon;
    public final TextView titleText;

    protected AbstractAppTypeNewsBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }

    @Nullable
    public AppTypeNewsOutItem getAppTypeNewsOutItem() {
        return appTypeNewsOutItem;
    }
}
