/*
 * Binds one news entry to a row layout. The entry's image URL goes to the icon through
 * ImageLoader, and its description, type name, creation time and title go to four text views.
 * Callers hand the entry to setItem, or to setVariable with id 9; either one sets a dirty bit and
 * requests a rebind. executeBindings later snapshots and clears the bits under the object lock,
 * reads the entry's getters and writes the views. The constructor maps six views out of the
 * inflated layout and then invalidates, so the first binding pass always runs.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import com.selravia.imageloader.ImageLoader;
import com.selravia.outman.models.AppTypeNewsOutItem;

public class AppTypeNewsItemBinding extends AbstractAppTypeNewsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view-id lookups are used here, so mapBindings places only views that carry binding tags,
     * each at the index its tag gives.
     */
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = null;
    }

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView descriptionView;
    private final android.widget.TextView typeNameView;
    private final android.widget.TextView createTimeView;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh. Starting at -1 keeps every
     * bit set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public AppTypeNewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewIdsMap));
    }

    private AppTypeNewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The tags were only needed by mapBindings to locate each view, so clearing them leaves
        // the views' tags free.
        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.typeNameView = (android.widget.TextView) bindings[4];
        this.typeNameView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[5];
        this.createTimeView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted. Any other id returns false and leaves the binding untouched.
        if (9 == variableId) {
            setItem((com.selravia.outman.models.AppTypeNewsOutItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(AppTypeNewsOutItem Item) {
        this.appTypeNewsOutItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemImgUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;
        com.selravia.outman.models.AppTypeNewsOutItem item = this.appTypeNewsOutItem;
        java.lang.String itemTypeName = null;
        java.lang.String itemCreateTime = null;

        // The mask 0x3 covers both the item bit and the refresh bit. For example, after
        // construction and one setItem call the snapshot is 0x3, so every view is rewritten. A
        // null item leaves all locals null, so the text views receive null text and ImageLoader
        // receives a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.imgUrl
                itemImgUrl = item.getImgUrl();
                // read item.title
                itemTitle = item.getTitle();
                // read item.description
                itemDescription = item.getDescription();
                // read item.typeName
                itemTypeName = item.getTypeName();
                // read item.createTime
                itemCreateTime = item.getCreateTime();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.icon, itemImgUrl);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameView, itemTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
}
