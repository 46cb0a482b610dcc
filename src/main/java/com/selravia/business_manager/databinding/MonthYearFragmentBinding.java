/*
 * Collects the views of a month and year screen: a SelraviaToolBar, a MonthYearScrollView, a
 * SmartRefreshLayout, a RecyclerView, four LinearLayout panels, five text views and a submit
 * button. It carries no data variable and no getter. Code that uses it works with the public view
 * fields directly. The constructor only stores each argument in the field of the same name.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.ui.custom_view.MonthYearScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MonthYearFragmentBinding extends ViewDataBinding {
    public final TextView titleText;
    public final LinearLayout leftPanel;
    public final LinearLayout centerPanel;
    public final LinearLayout rightPanel;
    public final LinearLayout bottomPanel;
    public final MonthYearScrollView monthYearScroll;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final SelraviaToolBar toolBar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final AppCompatButton submitButton;

    /**
     * Several parameters share a type (four LinearLayouts and five TextViews). A subclass that
     * passes two of them in swapped order would still compile but wire the wrong views, so keep
     * every call site in this exact order.
     */
    protected MonthYearFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , LinearLayout leftPanel
        , LinearLayout centerPanel
        , LinearLayout rightPanel
        , LinearLayout bottomPanel
        , MonthYearScrollView monthYearScroll
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , SelraviaToolBar toolBar
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , AppCompatButton submitButton
    ) {
        // The base constructor runs first with the component, root and local field count, before
        // any view field is assigned. All fields are final, so they never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.monthYearScroll = monthYearScroll;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.submitButton = submitButton;
    }
}
