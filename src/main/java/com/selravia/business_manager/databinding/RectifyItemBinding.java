/*
 * Holds three TextViews, label, value and status, and a bindable FormReportRectifyitem that is
 * read through getRectifyItem.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RectifyItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * No setter is declared here, so rectifyItem is assigned from a subclass or the same package;
     * the getter returns null until then.
     */
    @Bindable
    protected com.selravia.business_manager.ui.table_rvr_dre.FormReportRectifyitem rectifyItem;

    /**
     * The views are stored in parameter order label, value, status. All three are TextViews, so a
     * swapped argument would still compile.
     */
    protected RectifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
    }
    @Nullable
    public com.selravia.business_manager.ui.table_rvr_dre.FormReportRectifyitem getRectifyItem() {
        return rectifyItem;
    }
}
