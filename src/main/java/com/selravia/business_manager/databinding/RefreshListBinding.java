/*
 * Abstract base with no bound variable that only holds views: a title, a container, a
 * SmartRefreshLayout, a RecyclerView, two SuperTextViews, a SelraviaToolBar and a submit button.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding
{
    public final AppCompatButton btnSubmit;
    public final LinearLayout llContainer;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvList;
    public final SuperTextView stvFirst;
    public final SuperTextView stvSecond;
    public final SelraviaToolBar toolBar;
    public final TextView tvTitle;

    /**
     * Views are assigned by parameter position, in the order tvTitle, llContainer, refreshLayout,
     * rvList, stvFirst, stvSecond, toolBar, btnSubmit. stvFirst and stvSecond share a type, so
     * swapping them compiles but fills the wrong field.
     */
    protected RefreshListBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            TextView tvTitle,
            LinearLayout llContainer,
            SmartRefreshLayout refreshLayout,
            RecyclerView rvList,
            SuperTextView stvFirst,
            SuperTextView stvSecond,
            SelraviaToolBar toolBar,
            AppCompatButton btnSubmit)
    {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.llContainer = llContainer;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.stvFirst = stvFirst;
        this.stvSecond = stvSecond;
        this.toolBar = toolBar;
        this.btnSubmit = btnSubmit;
    }
}
