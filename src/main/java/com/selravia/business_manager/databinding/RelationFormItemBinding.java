/*
 * Shows one RelationForm entry as a title, a subtitle and a result line inside a RelativeLayout.
 * setForm, or setVariable with id 9, stores the form, sets bit 1 and asks for a rebind, while
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags, reads the three
 * getters only when a form is present, then writes all three TextViews for either bit, so a null
 * form passes null to each of them.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.ui.table_hui_zong.model.RelationForm;

public class RelationFormItemBinding extends RelationFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the four slots of the bindings array hold the root in slot 0 and the three
     * TextViews in slots 1 to 3, as the private constructor casts them.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    public RelationFormItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            setForm((RelationForm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setForm(RelationForm Form) {
        this.relationForm = Form;
        synchronized (this) {
            // Bit 1 marks the form as changed; ORing keeps any pending bit 2 from invalidateAll.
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
        CharSequence formScore = null;
        String time = null;
        String name = null;
        RelationForm Form = this.relationForm;
        // Both the dirty check and the null check guard the getters, so a null form leaves time,
        // formScore and name all null.
        if ((3 & dirtyFlags) != 0 && Form != null) {
            time = Form.getCheckFormTime();
            formScore = Form.getFormScore();
            name = Form.getFormName();
        }
        if ((3 & dirtyFlags) != 0) {
            // The order differs from the getters: tvResult gets the score, tvSubTitle the time and
            // tvTitle the form name.
            TextViewBindingAdapter.setText(this.tvResult, formScore);
            TextViewBindingAdapter.setText(this.tvSubTitle, time);
            TextViewBindingAdapter.setText(this.tvTitle, name);
        }
    }

    private RelationFormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResult.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag ties the root view to this binding before invalidateAll schedules the first
        // bind with the flags set to 2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: a field-change callback never marks this binding dirty.
        return false;
    }
}
