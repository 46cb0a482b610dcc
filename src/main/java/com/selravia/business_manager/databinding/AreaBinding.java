/*
 * Holds the views of an area row, a LinearLayout llRow and six TextViews tv1 to tv6, plus a
 * bindable AreaCal that a concrete subclass fills and binds. The constructor only passes the root
 * to ViewDataBinding and stores each view, and reading the model back goes through getItem.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.task_statistics.AreaCal;

public abstract class AreaBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRow;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv2;

    @Bindable
    protected AreaCal areaCal;

    /**
     * The cell parameters run tv5, tv4, tv1, tv6, tv3, tv2, not numerically. Arguments must follow
     * that order.
     */
    protected AreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRow, TextView tv5, TextView tv4, TextView tv1
        , TextView tv6, TextView tv3, TextView tv2) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.llRow = llRow;
            this.tv5 = tv5;
            this.tv4 = tv4;
            this.tv1 = tv1;
            this.tv6 = tv6;
            this.tv3 = tv3;
            this.tv2 = tv2;
    }

    /**
     * Returns the protected areaCal field as it stands; it stays null until something assigns it,
     * so callers must handle null.
     */
    @Nullable
    public AreaCal getItem() {
        return areaCal;
    }

}
