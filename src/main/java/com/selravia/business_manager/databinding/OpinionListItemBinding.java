/*
 * Holds the avatar image and three text views of an opinion list row together with its
 * OpinionListItem model. The views come in through the protected constructor, and getItem returns
 * the model field.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.enterprise.OpinionListItem;

@SuppressWarnings("unchecked")
public abstract class OpinionListItemBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    /**
     * Assigned outside this class; getItem returns null until then.
     */
    protected OpinionListItem opinionListItem;

    protected OpinionListItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatarImage
        , TextView titleText
        , TextView subtitleText
        , TextView statusText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }
    public OpinionListItem getItem() {
        return opinionListItem;
    }
}
