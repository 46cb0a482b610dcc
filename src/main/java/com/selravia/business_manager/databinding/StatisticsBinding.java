/*
 * Base binding holding only a bindable ShopStatistics.StatisticsModel for a subclass to bind; it
 * declares no views and no getter, and the constructor just forwards to ViewDataBinding.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.ShopStatistics;

public abstract class StatisticsBinding extends ViewDataBinding {

    @Bindable
    protected ShopStatistics.StatisticsModel statisticsModel;

    protected StatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

}
