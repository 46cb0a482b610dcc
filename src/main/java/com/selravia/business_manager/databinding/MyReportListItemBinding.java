/*
 * Holds the row views and a MyReportListItem, which getItem returns. The constructor assigns each
 * view to the field of the same name by parameter position, and seven parameters in a row are
 * views. A slip in their order therefore compiles but fills the wrong cell.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.MyReportListItem;

/**
 * Base for a report row of six text cells, dateText to zhengGaiText, and a line.
 */
public abstract class MyReportListItemBinding extends ViewDataBinding
{
    public final TextView dateText;
    public final TextView formNameText;
    public final TextView rateText;
    public final TextView reporterText;
    public final TextView resultText;
    public final TextView zhengGaiText;
    public final View vLine;
    protected MyReportListItem item;

    protected MyReportListItemBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            TextView dateText,
            TextView formNameText,
            TextView rateText,
            TextView reporterText,
            TextView resultText,
            TextView zhengGaiText,
            View vLine)
    {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.formNameText = formNameText;
        this.rateText = rateText;
        this.reporterText = reporterText;
        this.resultText = resultText;
        this.zhengGaiText = zhengGaiText;
        this.vLine = vLine;
    }

    public MyReportListItem getItem()
    {
        return item;
    }
}
