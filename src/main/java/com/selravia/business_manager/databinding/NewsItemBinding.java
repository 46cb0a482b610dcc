/*
 * Holds an icon and a description TextView together with a bindable NewsDataOutListItem. No setter
 * is declared here, so filling newsData is left to a subclass.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NewsItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView descText;
    @Bindable
    protected com.selravia.outman.models.NewsDataOutListItem newsData;

    protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView descText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.descText = descText;
    }
    /**
     * Returns newsData under the name getItem; null until an item is stored.
     */
    @Nullable
    public com.selravia.outman.models.NewsDataOutListItem getItem() {
        return newsData;
    }
}
