package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.PlanCountListItem;

/**
 * Base for one count row of the patrol plan table (table_psp_item): the row layout and five
 * cells, the form name (tv_1) and four counts (tv_2 to tv_5). The cells keep their ids because
 * callers tell them apart by id.
 */
public abstract class PlanCountListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRow;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @Bindable
    protected PlanCountListItem planCountListItem;

    protected PlanCountListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llRow, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRow = llRow;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }

    @Nullable
    public PlanCountListItem getItem() {
        return planCountListItem;
    }
}
