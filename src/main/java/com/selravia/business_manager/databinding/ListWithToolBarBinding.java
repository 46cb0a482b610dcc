/*
 * Abstract base with no bound variable that only holds views: a nested AbstractTableBinding for
 * the toolbar layout, a SelraviaToolBar, a title, a container, a RecyclerView and three text
 * cells. Because toolBarLayout is a binding and not a view, the views inside it are reached
 * through that binding.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;

public abstract class ListWithToolBarBinding extends ViewDataBinding
{
    public final LinearLayout llContainer;
    public final RecyclerView rvList;
    public final SelraviaToolBar toolBar;
    public final AbstractTableBinding toolBarLayout;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    public final TextView tvTitle;

    /**
     * Parameters come in the order toolBarLayout, tvTitle, llContainer, rvList, toolBar, tvFirst,
     * tvSecond, tvThird; the three TextViews in a row mean a swapped pair compiles but fills the
     * wrong cell.
     */
    protected ListWithToolBarBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            AbstractTableBinding toolBarLayout,
            TextView tvTitle,
            LinearLayout llContainer,
            RecyclerView rvList,
            SelraviaToolBar toolBar,
            TextView tvFirst,
            TextView tvSecond,
            TextView tvThird)
    {
        super(bindingComponent, root, localFieldCount);
        this.toolBarLayout = toolBarLayout;
        this.tvTitle = tvTitle;
        this.llContainer = llContainer;
        this.rvList = rvList;
        this.toolBar = toolBar;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
}
