/*
 * Holds three views (a SmartRefreshLayout, a RecyclerView and the emptyView TextView) with no data
 * variable. Which of them is shown, and when, is decided by code that uses these public fields.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView listView;
    public final TextView emptyView;

    /**
     * The three views are stored in the order passed. Each field is final and set only once here.
     */
    protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView listView
        , TextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.emptyView = emptyView;
    }
}
