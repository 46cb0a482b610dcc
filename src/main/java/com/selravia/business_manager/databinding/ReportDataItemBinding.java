/*
 * Abstract base that holds a divider, a LinearLayout and six TextViews for a report data row. It
 * declares a protected ReportDataItem item without an accessor, so only subclasses or this package
 * can read it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.ReportDataItem;

public abstract class ReportDataItemBinding extends ViewDataBinding
{
    public final LinearLayout llRoot;
    public final TextView tvCount;
    public final TextView tvDate;
    public final TextView tvName;
    public final TextView tvRemark;
    public final TextView tvStatus;
    public final TextView tvType;
    public final View vDivider;
    protected ReportDataItem item;

    /**
     * Parameter order is vDivider, llRoot, then tvDate, tvName, tvType, tvCount, tvStatus,
     * tvRemark; with six TextViews in a row, a misplaced argument compiles but fills the wrong
     * field.
     */
    protected ReportDataItemBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            View vDivider,
            LinearLayout llRoot,
            TextView tvDate,
            TextView tvName,
            TextView tvType,
            TextView tvCount,
            TextView tvStatus,
            TextView tvRemark)
    {
        super(bindingComponent, root, localFieldCount);
        this.vDivider = vDivider;
        this.llRoot = llRoot;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvType = tvType;
        this.tvCount = tvCount;
        this.tvStatus = tvStatus;
        this.tvRemark = tvRemark;
    }
}
