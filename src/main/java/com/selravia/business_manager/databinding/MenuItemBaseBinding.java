package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.MenuItem;

/**
 * Base binding for a screen with its own toolbar (back button, icon, title) and a content frame,
 * bound to a MenuItem.
 */
public abstract class MenuItemBaseBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final RelativeLayout toolbarLayout;
    public final FrameLayout contentFrame;
    public final ImageView iconView;
    public final TextView titleView;
    protected MenuItem mMenuItem;

    protected MenuItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , RelativeLayout toolbarLayout
        , FrameLayout contentFrame
        , ImageView iconView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Null until a subclass sets mMenuItem.
     */
    public MenuItem getMenuItem() {
        return mMenuItem;
    }

}
