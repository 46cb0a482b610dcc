/*
 * Holds the views of a title row, one TextView and three ImageViews, together with the bindable
 * title model. A subclass sets that model and reads it back when binding. The view references are
 * final and fixed at construction.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AcciRepBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.ImageView deleteIcon;
    /**
     * Set by the subclass's setTitle and read in its executeBindings; null until a title is set.
     */
    @Bindable
    protected com.selravia.outman.models.acci_rep.AcciRepTitle title;

    protected AcciRepBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.ImageView deleteIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.deleteIcon = deleteIcon;
    }
    /**
     * Returns the title model under the name getItem; null before any title is stored.
     */
    @Nullable
    public com.selravia.outman.models.acci_rep.AcciRepTitle getItem() {
        return title;
    }
}
