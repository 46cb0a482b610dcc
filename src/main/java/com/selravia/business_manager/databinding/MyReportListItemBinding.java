package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.MyReportListItem;

/**
 * Base for a report row of six text cells, tvA to tvF, and a line.
 */
public abstract class MyReportListItemBinding extends ViewDataBinding
{
    public final TextView tvA;
    public final TextView tvB;
    public final TextView tvC;
    public final TextView tvD;
    public final TextView tvE;
    public final TextView tvF;
    public final View vLine;
    protected MyReportListItem item;

    /**
     * The six TextView parameters are assigned by position. Swapping two compiles and puts data in
     * the wrong cell.
     */
    protected MyReportListItemBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            TextView tvA,
            TextView tvB,
            TextView tvC,
            TextView tvD,
            TextView tvE,
            TextView tvF,
            View vLine)
    {
        super(bindingComponent, root, localFieldCount);
        this.tvA = tvA;
        this.tvB = tvB;
        this.tvC = tvC;
        this.tvD = tvD;
        this.tvE = tvE;
        this.tvF = tvF;
        this.vLine = vLine;
    }

    /**
     * Returns whatever was last stored in item, or null if nothing has been.
     */
    public MyReportListItem getItem()
    {
        return item;
    }
}
