/*
 * Shows an ItemTextView in one of two TextViews chosen by its type. setTextItem, or setVariable
 * with id 9, stores the item in itemView, marks it dirty and schedules a rebind; executeBindings
 * writes the same text into both views and makes visible only the one that matches the type.
 * mDirtyFlags is the state shared by setTextItem, invalidateAll and executeBindings, each access
 * inside a lock on this binding. Edits inside an item already set reach the views only after
 * another setTextItem or invalidateAll.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.outman.models.report_form_list.ItemTextView;

public class TextItemBinding extends ItemTextViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final TextView textPrimaryMTextView;
    @NonNull
    private final TextView textSecondaryMTextView;

    // bit set of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the RelativeLayout root, 1 the primary and 2 the secondary TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.textPrimaryMTextView = (TextView) bindings[1];
        this.textPrimaryMTextView.setTag(null);
        this.textSecondaryMTextView = (TextView) bindings[2];
        this.textSecondaryMTextView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls in mask 0x3, so the first bind after construction sets text and
                // visibility on both views.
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
        // Only id 9 is accepted; any other id returns false and changes nothing.
        if (9 == variableId) {
            setTextItem((ItemTextView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, notifies property 9 and defers the view work to executeBindings.
     */
    public void setTextItem(@Nullable ItemTextView TextItem) {
        this.itemView = TextItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = 0;
        int typeEqualZeroEqual0XFF000000ViewGoneTextItemText = 0;
        int typeEqualOnePrimaryViewVisibleViewGone = 0;
        boolean typeEqualOne = false;
        java.lang.CharSequence text = null;
        boolean typeEqualZero = false;
        ItemTextView textItem = this.itemView;

        // With a null item, type stays 0 and text stays null, so the primary view is shown empty
        // and the secondary hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (textItem != null) {
                    // read textItem.type
                    type = textItem.getType();
                    // read textItem.text
                    text = textItem.getText();
                }


                // read (type) == (0)
                typeEqualZero = (type) == (0);
                // read (type) == (1)
                typeEqualOne = (type) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(typeEqualZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeEqualOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (type) == (0) ? View.VISIBLE : View.GONE
                typeEqualZeroEqual0XFF000000ViewGoneTextItemText = typeEqualZero ? View.VISIBLE : View.GONE;
                // read (type) == (1) ? View.VISIBLE : View.GONE
                typeEqualOnePrimaryViewVisibleViewGone = typeEqualOne ? View.VISIBLE : View.GONE;
        }
        // Example: type 0 shows textPrimaryMTextView and hides textSecondaryMTextView, type 1 does
        // the reverse, and any other type, say 2, hides both. Both views receive the text on every
        // pass, visible or not.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textPrimaryMTextView, text);
            this.textPrimaryMTextView.setVisibility(typeEqualZeroEqual0XFF000000ViewGoneTextItemText);
            TextViewBindingAdapter.setText(this.textSecondaryMTextView, text);
            this.textSecondaryMTextView.setVisibility(typeEqualOnePrimaryViewVisibleViewGone);
        }
    }

    /**
     * No local fields are registered, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
