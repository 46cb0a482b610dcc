/*
 * Base for a data-binding class over a detail screen bound to one PSPDetailData. It holds a
 * toolbar, a container, an add-table text view and four SuperTextView rows for plan date, remind
 * type, shop name and plan date-time.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.outman.models.PSPDetailData;

public abstract class AbstractPspDetailBinding extends ViewDataBinding {

    @Bindable
    protected PSPDetailData pspDetailData;
    public final TextView addTable;
    public final LinearLayout container;
    public final SuperTextView planDate;
    public final SuperTextView remindType;
    public final SuperTextView shopName;
    public final SuperTextView planDateTime;
    public final SelraviaToolBar toolBar;

    protected AbstractPspDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView addTable, LinearLayout container, SuperTextView planDate, SuperTextView remindType, SuperTextView shopName, SuperTextView planDateTime, SelraviaToolBar toolBar) {
        super(bindingComponent, root, localFieldCount);
        this.addTable = addTable;
        this.container = container;
        this.planDate = planDate;
        this.remindType = remindType;
        this.shopName = shopName;
        this.planDateTime = planDateTime;
        this.toolBar = toolBar;
    }

    @Nullable
    public PSPDetailData getPspDetailData() {
        return pspDetailData;
    }

    /**
     * Subclasses must implement this setter. PspDetailBinding3's version stores the value, sets
     * its dirty bit and schedules a rebind that writes the data's strings into the four
     * SuperTextView rows.
     */
    public abstract void setPspDetailData(@Nullable PSPDetailData pspDetailData);
}
