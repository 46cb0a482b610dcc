/*
 * Binds one DataOptionInItem to a row. setItem, or setVariable with id 9, stores the item, marks
 * it dirty and schedules a rebind, and executeBindings reads type, sn and optionTitle to choose
 * the ivDefault background and fill primaryText and secondaryText. mDirtyFlags is shared by the
 * setters and executeBindings, each access inside a lock on this binding. The constructor maps the
 * views and calls invalidateAll before any bind, so the first pass sets every view; edits inside
 * an item already set show only after setItem or invalidateAll.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.DataOptionInItem;

/**
 * Shows a DataOptionInItem as an ivDefault and two text rows. Dirty bit 0x1 means the item was replaced
 * and 0x2 forces a full rebind. executeBindings tests both with mask 0x3.
 */
public class OptionItemBinding extends DataOptionInItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings fills the four slots without any id lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mRoot;


    // bit set of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    public OptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 secondaryText, 2 primaryText and 3 ivDefault. The super call
        // below depends on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find each view; setRootTag then ties the root to
        // this binding.
        this.ivDefault.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, so the first bind after construction rebuilds all
                // three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted; for any other id nothing changes and false is returned.
        if (9 == variableId) {
            setItem((DataOptionInItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Notifies property 9 and defers the view updates to executeBindings through requestRebind
     * instead of applying them here.
     */
    public void setItem(@Nullable DataOptionInItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setItem during the bind leaves a new bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemType = 0;
        java.lang.String secondaryTextTitle = null;
        boolean itemTypeRadio = false;
        java.lang.String primaryTextTitle = null;
        android.graphics.drawable.Drawable iconAndroidDrawableTvContactsStyleIconAndroidDrawableTvRadioStyle = null;
        DataOptionInItem item = this.item;

        // Each pass into this block resolves the drawable again through AppCompatResources with
        // the ivDefault context; nothing is cached between passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, type stays 0 and both titles stay null. The texts are cleared
                // and the ivDefault gets tv_contacts_style.
                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                    // read item.sn
                    secondaryTextTitle = item.getSn();
                    // read item.optionTitle
                    primaryTextTitle = item.getOptionTitle();
                }


                // read (item.type) == (1)
                itemTypeRadio = (itemType) == (1);
            // Only type 1 counts as radio. Example: type 1 gives tv_radio_style, while type 0 or 2
            // give tv_contacts_style.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTypeRadio) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (item.type) == (1) ? @drawable/tv_radio_style : @drawable/tv_contacts_style
                iconAndroidDrawableTvContactsStyleIconAndroidDrawableTvRadioStyle = itemTypeRadio ? AppCompatResources.getDrawable(this.ivDefault.getContext(), R.drawable.tv_radio_style) : AppCompatResources.getDrawable(this.ivDefault.getContext(), R.drawable.tv_contacts_style);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable becomes the background of ivDefault, not its image.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivDefault, iconAndroidDrawableTvContactsStyleIconAndroidDrawableTvRadioStyle);
            // primaryText shows optionTitle and secondaryText shows sn.
            TextViewBindingAdapter.setText(this.primaryText, primaryTextTitle);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextTitle);
        }
    }

    /**
     * No local fields were registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
