/*
 * Keeps a row container and six text views together with the DptCal they display. Setting the item
 * and binding it into the views is left to a subclass.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.task_statistics.DptCal;

public abstract class DptCalBaseBinding extends ViewDataBinding {
    public final LinearLayout llRow;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tv6;
    /**
     * Stays null until a subclass assigns it. getItem returns it without a null check, so callers
     * must handle null.
     */
    protected DptCal mDptCal;

    protected DptCalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRow
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , TextView tv4
        , TextView tv5
        , TextView tv6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRow = llRow;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
    }

    public DptCal getItem() {
        return mDptCal;
    }

}
