/*
 * Holds two TextViews, textOne and textTwo, and a bindable PatrolShopReportHeader in the protected
 * header field; the constructor only stores the views and no getter for the header is declared.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.table_rvr_dre.PatrolShopReportHeader;

public abstract class ShopReportHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    @Bindable
    protected PatrolShopReportHeader header;

    /**
     * Takes textOne then textTwo, the same order as the fields.
     */
    protected ShopReportHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textOne, TextView textTwo) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.textOne = textOne;
            this.textTwo = textTwo;
    }

}
