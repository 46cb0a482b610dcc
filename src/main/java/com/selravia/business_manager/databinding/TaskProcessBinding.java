/*
 * Holds one ImageView and a bindable TaskProcessInTroduceData.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TaskProcessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;
    @Bindable
    protected com.selravia.outman.models.TaskProcessInTroduceData taskProcess;

    protected TaskProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    /**
     * Abstract setter with no matching getter in this class. The concrete binding stores
     * taskProcess and decides which views it updates; null is permitted.
     */
    public abstract void setTaskProcess(@Nullable com.selravia.outman.models.TaskProcessInTroduceData taskProcess);
}
