/*
 * Abstract base that holds a divider and four TextViews, plus an ItemOutItem returned by getItem.
 * The constructor takes the views in the order divider, label, value, status, time, which is not
 * the field declaration order. Callers must therefore pass arguments by parameter position, and
 * because four parameters share a type, a swap compiles but fills the wrong field.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.ItemOutItem;

public abstract class ItemOutItemBinding extends ViewDataBinding
{
    public final TextView tvLabel;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvValue;
    public final View vDivider;
    protected ItemOutItem item;

    protected ItemOutItemBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            View vDivider,
            TextView tvLabel,
            TextView tvValue,
            TextView tvStatus,
            TextView tvTime)
    {
        super(bindingComponent, root, localFieldCount);
        this.vDivider = vDivider;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    public ItemOutItem getItem()
    {
        return item;
    }
}
