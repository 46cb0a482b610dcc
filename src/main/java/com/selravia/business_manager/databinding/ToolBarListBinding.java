/*
 * Holds the views of a screen with a SelraviaToolBar, a title TextView and two RecyclerViews, one
 * for a list and one for a grid, inside a LinearLayout container. It has no bindable variable, so
 * a subclass only needs to map these views, and the constructor stores each one by name.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;

public abstract class ToolBarListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView rlvGrid;
    @NonNull
    public final RecyclerView rlvList;
    @NonNull
    public final SelraviaToolBar toolBar;
    @NonNull
    public final TextView tvItmeTitle;

    /**
     * The constructor takes rlvList before rlvGrid, which is the reverse of the field order.
     * Subclasses must pass them in this order.
     */
    protected ToolBarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, RecyclerView rlvList, RecyclerView rlvGrid, SelraviaToolBar toolBar
        , TextView tvItmeTitle) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.container = container;
            this.rlvGrid = rlvGrid;
            this.rlvList = rlvList;
            this.toolBar = toolBar;
            this.tvItmeTitle = tvItmeTitle;
    }

}
