/*
 * Abstract base with no bound variable that holds a TextView tvEmpty and a RecyclerView rvList;
 * the constructor takes tvEmpty before rvList, which is the reverse of the field declaration
 * order.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextRecyclerBinding extends ViewDataBinding
{
    public final RecyclerView rvList;
    public final TextView tvEmpty;

    protected TextRecyclerBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            TextView tvEmpty,
            RecyclerView rvList)
    {
        super(bindingComponent, root, localFieldCount);
        this.tvEmpty = tvEmpty;
        this.rvList = rvList;
    }
}
