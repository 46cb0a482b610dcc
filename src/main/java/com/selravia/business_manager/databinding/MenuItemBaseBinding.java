/*
 * Holds the views of a menu entry (an image button, a toolbar layout, a root frame, an icon and a
 * name text) together with the MenuItem they represent. A subclass binds the item into them.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.MenuItem;

public abstract class MenuItemBaseBinding extends ViewDataBinding {
    public final ImageButton cbJiaJian;
    public final RelativeLayout toolbarLayout;
    public final FrameLayout flRoot;
    public final ImageView ivMenuIcon;
    public final TextView tvMenuName;
    /**
     * Null until a subclass assigns it. getMenuItem returns it unchanged, so callers must allow
     * for null.
     */
    protected MenuItem mMenuItem;

    protected MenuItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton cbJiaJian
        , RelativeLayout toolbarLayout
        , FrameLayout flRoot
        , ImageView ivMenuIcon
        , TextView tvMenuName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbJiaJian = cbJiaJian;
        this.toolbarLayout = toolbarLayout;
        this.flRoot = flRoot;
        this.ivMenuIcon = ivMenuIcon;
        this.tvMenuName = tvMenuName;
    }

    public MenuItem getMenuItem() {
        return mMenuItem;
    }

}
