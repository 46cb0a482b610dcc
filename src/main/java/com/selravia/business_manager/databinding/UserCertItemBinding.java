package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.UserCertListItem;

/**
 * Abstract base for a UserCertListItem layout with an image, a list, a container and five texts.
 */
public abstract class UserCertItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;

    @Bindable
    protected UserCertListItem item;

    /**
     * The parameter order is imageView, recyclerView, container, and then the texts alphabetically
     * (Five, Four, One, Three, Two). Arguments must match it.
     */
    protected UserCertItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, RecyclerView recyclerView, LinearLayout container, TextView textFive
        , TextView textFour, TextView textOne, TextView textThree, TextView textTwo) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.container = container;
            this.imageView = imageView;
            this.recyclerView = recyclerView;
            this.textFive = textFive;
            this.textFour = textFour;
            this.textOne = textOne;
            this.textThree = textThree;
            this.textTwo = textTwo;
    }

    /**
     * Returns null until an item has been set.
     */
    @Nullable
    public UserCertListItem getItem() {
        return item;
    }

}
