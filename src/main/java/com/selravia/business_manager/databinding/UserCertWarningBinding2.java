/*
 * Binds a UserCertWarning to a layout whose root is itself the bound TextView warningText.
 * setWarning, or setVariable with id 9, stores the warning, sets a dirty bit and schedules a
 * rebind; executeBindings then writes warning.noticeStr into the text. mDirtyFlags is shared by
 * these methods and read and written inside a lock on this binding.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.outman.models.UserCertWarning;

public class UserCertWarningBinding2 extends UserCertWarningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    // bit set of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    public UserCertWarningBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: slot 0 is both the root and warningText, so no separate root field is kept.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private UserCertWarningBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (TextView) bindings[0]
            );
        // warningText is the root view, so this clears the tag mapBindings read on the root before
        // setRootTag attaches the binding.
        this.warningText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls in mask 0x3, so the first pass sets the text even before any warning
                // is given; with no warning that text is cleared.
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
            setWarning((UserCertWarning) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1; the text itself changes only in executeBindings.
     */
    public void setWarning(@Nullable UserCertWarning Warning) {
        this.warning = Warning;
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
        java.lang.CharSequence warningNoticeStr = null;
        com.selravia.outman.models.UserCertWarning warning = this.warning;

        // Example: setWarning(w) followed by a bind gives flags 0x1, so w.noticeStr is read and
        // shown; setWarning(null) leaves noticeStr null and clears the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (warning != null) {
                    // read warning.noticeStr
                    warningNoticeStr = warning.getNoticeStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.warningText, warningNoticeStr);
        }
    }

    /**
     * No observable fields are registered, so no field change is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
