/*
 * Holds the views of a work task row, three icons, two layouts, four texts and a dash view, with a
 * bindable WorkTaskItem and a Drawable. Subclasses supply setIconDrawable, and getIconDrawable
 * returns the protected drawable field.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.WorkTaskItem;

public abstract class WorkTaskItemBinding extends ViewDataBinding {

    @Nullable
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconTwo;
    @Nullable
    public final LinearLayout layoutOne;
    @Nullable
    public final LinearLayout layoutTwo;
    @Nullable
    public final TextView textFour;
    @NonNull
    public final TextView textOne;
    @Nullable
    public final TextView textThree;
    @Nullable
    public final TextView textTwo;
    @Nullable
    public final View viewDash;

    @Bindable
    protected WorkTaskItem item;
    @Bindable
    protected Drawable drawable;

    /**
     * Parameters run iconOne, iconTwo, iconThree, the two layouts, textOne to textFour, then
     * viewDash; fields are assigned by name, so arguments must follow this parameter order.
     */
    protected WorkTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconOne, ImageView iconTwo, ImageView iconThree, LinearLayout layoutOne
        , LinearLayout layoutTwo, TextView textOne, TextView textTwo, TextView textThree
        , TextView textFour, View viewDash) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.iconOne = iconOne;
            this.iconThree = iconThree;
            this.iconTwo = iconTwo;
            this.layoutOne = layoutOne;
            this.layoutTwo = layoutTwo;
            this.textFour = textFour;
            this.textOne = textOne;
            this.textThree = textThree;
            this.textTwo = textTwo;
            this.viewDash = viewDash;
    }

    /**
     * Returns the drawable field, null until it has been set.
     */
    @Nullable
    public Drawable getIconDrawable() {
        return drawable;
    }

    public abstract void setIconDrawable(@Nullable Drawable Drawable);

}
