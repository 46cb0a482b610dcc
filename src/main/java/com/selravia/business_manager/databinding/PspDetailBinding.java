/*
 * Abstract binding base for a detail screen: header, content and footer layouts, a toolbar, three
 * TextViews and two SuperTextViews, plus three bindable values. The PSPDetailData model and the
 * two strings textOne and textTwo are read through plain getters here. They are written through
 * abstract setters that each concrete subclass implements.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.outman.models.PSPDetailData;

public abstract class PspDetailBinding extends ViewDataBinding {


    public final LinearLayout headerLayout;
    public final RelativeLayout contentLayout;
    public final LinearLayout footerLayout;
    public final SuperTextView submitView;
    public final SelraviaToolBar toolBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final SuperTextView tvAddress;
    /**
     * The getters return these fields unchanged, and all three start null until a subclass assigns
     * them.
     */
    protected PSPDetailData pspDetail;
    protected String textOne;
    protected String textTwo;

    /**
     * Only the views are set here, and the three values are left to the subclass setters.
     */
    protected PspDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, RelativeLayout contentLayout, LinearLayout footerLayout, SuperTextView submitView, SelraviaToolBar toolBar, TextView titleView, TextView subtitleView, TextView statusView, SuperTextView tvAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.submitView = submitView;
        this.toolBar = toolBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.tvAddress = tvAddress;
    }

    public String getTextOne() {
        return textOne;
    }

    public String getTextTwo() {
        return textTwo;
    }

    /**
     * All three setters are abstract, so every concrete binding must define how a new value is
     * handled.
     */
    public abstract void setTextOne(String textOne);

    public abstract void setTextTwo(String textTwo);

    public abstract void setPspDetail(PSPDetailData pspDetail);

    public PSPDetailData getPspDetail() {
        return pspDetail;
    }

}
