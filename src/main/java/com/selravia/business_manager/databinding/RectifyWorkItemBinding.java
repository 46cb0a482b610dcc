package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.RectifyWorkItem;

/**
 * Base for a rectify work card (rectify_card_item): the sub-end time with its status drawable,
 * and the work name. RectifyItemBinding3 binds them from the RectifyWorkItem.
 */
public abstract class RectifyWorkItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @Bindable
    protected RectifyWorkItem rectifyWorkItem;

    protected RectifyWorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Nullable
    public RectifyWorkItem getRectifyWorkItem() {
        return rectifyWorkItem;
    }

    public abstract void setRectifyWorkItem(@Nullable RectifyWorkItem rectifyWorkItem);
}
