/*
 * Abstract base that holds a grid RecyclerView and an AcciRepImage item; getItem returns the item,
 * which only subclasses or this package can assign because the field is protected.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.acci_rep.AcciRepImage;

public abstract class AcciRepImageBinding extends ViewDataBinding
{
    public final RecyclerView rvGrid;
    protected AcciRepImage item;

    protected AcciRepImageBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvGrid)
    {
        super(bindingComponent, root, localFieldCount);
        this.rvGrid = rvGrid;
    }

    public AcciRepImage getItem()
    {
        return item;
    }
}
