/*
 * Shows a consultation entry as its content text and its date inside a RelativeLayout. The base
 * class supplies textView from slot 1, while consultText from slot 2 is held here. setItem, or
 * setVariable with id 9, stores the item, sets bit 1 and requests a rebind. executeBindings clears
 * the flags and, for bit 1 or the bit 2 set by invalidateAll, writes content and date, both null
 * when the item is null.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.outman.models.UserConsultOutListItem;

public class UserConsultItemBinding extends ConsultItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Held here rather than in the base class, and cast from slot 2 and untagged in the
     * constructor.
     */
    private final TextView consultText;
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    public UserConsultItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the date view and the content view, none located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((UserConsultOutListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(UserConsultOutListItem Item) {
        this.item = Item;
        synchronized (this) {
            // ORing keeps a pending full refresh from invalidateAll.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dateStr = null;
        String str = null;
        UserConsultOutListItem Item = this.item;
        // The getters run only for a dirty pass with an item present; otherwise both strings stay
        // null.
        if ((3 & dirtyFlags) != 0 && Item != null) {
            str = Item.getContent();
            dateStr = Item.getDateStr();
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.consultText, str);
            // textView receives the date string, not the content.
            TextViewBindingAdapter.setText(this.textView, dateStr);
        }
    }

    private UserConsultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.consultText = (TextView) bindings[2];
        this.consultText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
