/*
 * Binds an OpinionListItem to a RelativeLayout row with one image and three texts. setItem stores
 * the item and marks it dirty. executeBindings then reads the title, description, creation time
 * and image URL, and pushes them to the views in a single pass. The dirty bits, guarded by the
 * instance lock, are the only state kept between calls.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OpinionListItemBinding2 extends OpinionListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public OpinionListItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots located by binding tag: the root in slot 0, the ImageView in slot 1, and
        // TextViews in slots 2 to 4, which go to the superclass in the order 4, 3, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private OpinionListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags set for mapBindings are cleared so the views' tags are free again.
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; assigning it discards any other pending bit, which
                // it already covers.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable this row takes; any other id yields false.
        if (9 == variableId) {
            setItem((com.selravia.outman.models.enterprise.OpinionListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.selravia.outman.models.enterprise.OpinionListItem Item) {
        // The item is stored first, then bit 0x1 is raised so the scheduled pass reads it.
        this.opinionListItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so an update during binding is picked up by
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemImgUrl = null;
        java.lang.String itemCreateTime = null;
        java.lang.String itemDescription = null;
        com.selravia.outman.models.enterprise.OpinionListItem item = this.opinionListItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four values null, which clears every text and passes a
                // null URL to the image loader.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called on every pass with the current URL.
            com.selravia.imageloader.ImageLoader.loadImage(this.avatarImage, itemImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemCreateTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
