/*
 * Holds the views of a certificate list row, an ImageView, a RecyclerView llContainer inside a
 * LinearLayout container and five TextViews, together with a bindable UserCertListItem that a
 * subclass binds. The constructor only assigns each view to its field by name, and getItem hands
 * back the bound item.
 */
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

public abstract class UserCertItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView imageView;
    /**
     * llContainer is typed RecyclerView, so its rows come through an adapter set on it rather than
     * added child views.
     */
    @NonNull
    public final RecyclerView llContainer;
    @NonNull
    public final TextView dptNameTv;
    @NonNull
    public final TextView entryNameTv;
    @NonNull
    public final TextView entryTimeTv;
    @NonNull
    public final TextView idNumberTv;
    @NonNull
    public final TextView keywordTv;

    @Bindable
    protected UserCertListItem item;

    /**
     * The parameter order is imageView, llContainer, container, and then the texts alphabetically
     * (Five, Four, One, Three, Two). Arguments must match it.
     */
    protected UserCertItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, RecyclerView llContainer, LinearLayout container, TextView dptNameTv
        , TextView entryNameTv, TextView entryTimeTv, TextView idNumberTv, TextView keywordTv) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.container = container;
            this.imageView = imageView;
            this.llContainer = llContainer;
            this.dptNameTv = dptNameTv;
            this.entryNameTv = entryNameTv;
            this.entryTimeTv = entryTimeTv;
            this.idNumberTv = idNumberTv;
            this.keywordTv = keywordTv;
    }

    /**
     * Returns the item field, null until one has been set.
     */
    @Nullable
    public UserCertListItem getItem() {
        return item;
    }

}
