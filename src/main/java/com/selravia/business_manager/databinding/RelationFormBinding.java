/*
 * Holds three TextViews and a bindable RelationForm for a subclass to bind; the constructor stores
 * the views and getItem returns the form.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.table_hui_zong.model.RelationForm;

public abstract class RelationFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubTitle;

    @Bindable
    protected RelationForm relationForm;

    /**
     * Takes tvResult, tvSubTitle, tvTitle, with subtitle before title unlike the field order; each
     * is assigned by name, so callers must pass views in this parameter order.
     */
    protected RelationFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvResult, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.tvResult = tvResult;
            this.tvTitle = tvTitle;
            this.tvSubTitle = tvSubTitle;
    }

    /**
     * Returns the relationForm field, null while none has been set.
     */
    @Nullable
    public RelationForm getItem() {
        return relationForm;
    }

}
