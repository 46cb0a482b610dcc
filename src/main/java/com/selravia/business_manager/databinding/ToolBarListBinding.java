package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;

/**
 * Abstract base that exposes a container, a toolbar, a title and two RecyclerViews.
 */
public abstract class ToolBarListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SelraviaToolBar toolBar;
    @NonNull
    public final TextView titleView;

    /**
     * The constructor takes listView before gridView, which is the reverse of the field order.
     * Subclasses must pass them in this order.
     */
    protected ToolBarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, RecyclerView listView, RecyclerView gridView, SelraviaToolBar toolBar
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.container = container;
            this.gridView = gridView;
            this.listView = listView;
            this.toolBar = toolBar;
            this.titleView = titleView;
    }

}
