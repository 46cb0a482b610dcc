package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a photo cell: the image, a delete button, a progress bar and their container, bound to
 * an ImageItem.
 */
public abstract class PhotoItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView photoView;
    @NonNull
    public final android.widget.ImageView deleteView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout photoLayout;
    @Bindable
    protected com.lzy.imagepicker.bean.ImageItem imageItem;

    protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView photoView
        , android.widget.ImageView deleteView
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout photoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.deleteView = deleteView;
        this.progressBar = progressBar;
        this.photoLayout = photoLayout;
    }
    /**
     * Returns the last item set, or null. No setter is declared here.
     */
    @Nullable
    public com.lzy.imagepicker.bean.ImageItem getImageItem() {
        return imageItem;
    }
}
