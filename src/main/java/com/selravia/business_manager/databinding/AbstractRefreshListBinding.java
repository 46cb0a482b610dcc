/*
 * Base for a data-binding class over a list screen: a toolbar, a SmartRefreshLayout wrapping a
 * RecyclerView, and an empty-text view. It defines no bound variable and only holds the views a
 * subclass constructor passes in.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {

    public final TextView emptyText;
    /**
     * Typed as SmartRefreshLayout, so a subclass must pass that view type or a subclass of it.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final SelraviaToolBar toolBar;

    protected AbstractRefreshListBinding(Object bindingComponent, View root, int localFieldCount, TextView emptyText, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, SelraviaToolBar toolBar) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }
}
