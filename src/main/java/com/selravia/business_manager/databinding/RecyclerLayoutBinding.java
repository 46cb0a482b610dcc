/*
 * Keeps just a root RelativeLayout and a RecyclerView, with no data variable. Callers use the two
 * public fields directly.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RecyclerView listView;

    protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , RecyclerView listView
    ) {
        // Both fields are final, set once right after the base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listView = listView;
    }
}
