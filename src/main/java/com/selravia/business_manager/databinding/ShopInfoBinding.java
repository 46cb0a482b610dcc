/*
 * Abstract base that holds an icon ImageView, a container LinearLayout and a ShopInfoModel item;
 * getItem returns the item, which only subclasses or this package can assign.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.ShopInfoModel;

public abstract class ShopInfoBinding extends ViewDataBinding
{
    public final ImageView ivIcon;
    public final LinearLayout llContainer;
    protected ShopInfoModel item;

    protected ShopInfoBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView ivIcon,
            LinearLayout llContainer)
    {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
    }

    public ShopInfoModel getItem()
    {
        return item;
    }
}
