/*
 * Declares nineteen view references, among them a line chart, a table, a RecyclerView, a
 * SwipeRefreshLayout and a bottom bar, plus two bindable values: a title and a
 * MineInfoDetailModel. The getters return whatever a subclass last stored. The setters are
 * abstract, so the concrete binding decides which views each value updates and when it rebinds.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineInfoDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.selravia.outman.view.BottomBar bottomBar;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final com.selravia.business_manager.base_classes.SelraviaToolBar toolBar;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TableLayout tableLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView phoneText;
    /**
     * tvPersondata, tvPerson and tvNum are public final like the other views, so callers reach
     * them directly through the binding.
     */
    @NonNull
    public final android.widget.TextView tvPersondata;
    @NonNull
    public final android.widget.TextView tvPerson;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.view.View divider;
    /**
     * Both bindable fields start null and are written by the subclass's setters; getTitle and
     * getMineInfo read them back.
     */
    @Bindable
    protected java.lang.CharSequence title;
    @Bindable
    protected com.selravia.outman.models.MineInfoDetailModel mineInfo;

    /**
     * The nineteen view parameters are stored in declaration order. A subclass must pass them in
     * exactly this order, because many share a type and a swap would still compile.
     */
    protected MineInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selravia.outman.view.BottomBar bottomBar
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.widget.ImageView backIcon
        , com.github.mikephil.charting.charts.LineChart chart
        , android.widget.LinearLayout container
        , android.widget.RelativeLayout contentLayout
        , android.widget.RelativeLayout headerLayout
        , com.selravia.business_manager.base_classes.SelraviaToolBar toolBar
        , android.widget.RelativeLayout emptyLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TableLayout tableLayout
        , android.widget.TextView nameText
        , android.widget.TextView dateText
        , android.widget.TextView phoneText
        , android.widget.TextView tvPersondata
        , android.widget.TextView tvPerson
        , android.widget.TextView tvNum
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.avatar = avatar;
        this.backIcon = backIcon;
        this.chart = chart;
        this.container = container;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.toolBar = toolBar;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tableLayout = tableLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.phoneText = phoneText;
        this.tvPersondata = tvPersondata;
        this.tvPerson = tvPerson;
        this.tvNum = tvNum;
        this.divider = divider;
    }
    @Nullable
    public java.lang.CharSequence getTitle() {
        return title;
    }

    @Nullable
    public com.selravia.outman.models.MineInfoDetailModel getMineInfo() {
        return mineInfo;
    }

    /**
     * Abstract, so each concrete binding stores the value and schedules its own rebind; the
     * annotation allows a null title.
     */
    public abstract void setTitle(@Nullable java.lang.CharSequence title);
    /**
     * Same contract as setTitle, applied to the model; null is allowed by the annotation.
     */
    public abstract void setMineInfo(@Nullable com.selravia.outman.models.MineInfoDetailModel mineInfo);
}
