/*
 * Holds two TextViews and a bindable ProjectTile field, with neither getter nor setter declared
 * here.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProjectTileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView imageRight;
    /**
     * Protected and without an accessor in this class, so it is reachable only from a subclass or
     * the same package.
     */
    @Bindable
    protected com.selravia.outman.activity.project_manager.ProjectTile projectTile;

    protected ProjectTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView imageRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageRight = imageRight;
    }
}
