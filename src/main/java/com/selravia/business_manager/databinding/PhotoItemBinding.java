/*
 * Holds the views of a photo cell, an image, a delete icon, a progress bar and the root layout,
 * plus a bindable ImageItem from the image picker library.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.ImageView ivDel;
    @NonNull
    public final android.widget.ProgressBar pb;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * No setter is declared here, so imageItem is assigned from a subclass or the same package;
     * getItem returns null until then.
     */
    @Bindable
    protected com.lzy.imagepicker.bean.ImageItem imageItem;

    /**
     * The two ImageViews are stored in parameter order, image first and delete icon second, so a
     * subclass must keep that order.
     */
    protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImg
        , android.widget.ImageView ivDel
        , android.widget.ProgressBar pb
        , android.widget.RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.ivDel = ivDel;
        this.pb = pb;
        this.rootLayout = rootLayout;
    }
    @Nullable
    public com.lzy.imagepicker.bean.ImageItem getItem() {
        return imageItem;
    }
}
