/*
 * Fills a report form's user header with reporter name, department, date, form name and serial
 * number, and attaches the reporter's click listener. setBasic stores the ReportFormUserBasic in
 * user, sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * snapshots and clears the flags and, for either bit, copies the five values and the listener onto
 * views that this class holds in its own final fields rather than receiving them from the base
 * class.
 */
package com.selravia.business_manager.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.outman.models.report_form_list.ReportFormUserBasic;

public class ReportFormUserBasicBinding extends BaseUserBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: the six slots hold the root LinearLayout in slot 0 and the five TextViews in
     * slots 1 to 5, as cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView dateTv;
    private final TextView departmentTv;
    private final TextView formNameTv;
    private final TextView formSnTv;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mineNameTv;

    public ReportFormUserBasicBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            setBasic((ReportFormUserBasic) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBasic(ReportFormUserBasic Basic) {
        this.user = Basic;
        synchronized (this) {
            // ORing adds the user change while keeping a full refresh from invalidateAll pending.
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
        SpannableString reportPeople = null;
        View.OnClickListener listener = null;
        String reportFormName = null;
        String reportDate = null;
        String reportFormSN = null;
        String reportPeopleDepartMent = null;
        ReportFormUserBasic basic = this.user;
        // When basic is null every value stays null, so the texts are set to null and the click
        // listener is removed.
        if ((3 & dirtyFlags) != 0 && basic != null) {
            listener = basic.getListener();
            reportFormName = basic.getReportFormName();
            reportDate = basic.getReportDate();
            reportFormSN = basic.getReportFormSN();
            reportPeopleDepartMent = basic.getReportPeopleDepartMent();
            reportPeople = basic.getReportPeople();
        }
        if ((3 & dirtyFlags) != 0) {
            // reportPeople is a SpannableString, so any spans it carries reach the TextView along
            // with the text.
            TextViewBindingAdapter.setText(this.mineNameTv, reportPeople);
            // Set on every pass for either dirty bit, replacing the listener left by an earlier
            // user.
            this.mineNameTv.setOnClickListener(listener);
            TextViewBindingAdapter.setText(this.departmentTv, reportPeopleDepartMent);
            TextViewBindingAdapter.setText(this.dateTv, reportDate);
            TextViewBindingAdapter.setText(this.formNameTv, reportFormName);
            TextViewBindingAdapter.setText(this.formSnTv, reportFormSN);
        }
    }

    private ReportFormUserBasicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives no views, so this class owns the root and the five
        // TextViews, each cast from its slot and untagged below.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateTv = (TextView) bindings[3];
        this.dateTv.setTag(null);
        this.departmentTv = (TextView) bindings[2];
        this.departmentTv.setTag(null);
        this.formNameTv = (TextView) bindings[4];
        this.formNameTv.setTag(null);
        this.formSnTv = (TextView) bindings[5];
        this.formSnTv.setTag(null);
        this.mineNameTv = (TextView) bindings[1];
        this.mineNameTv.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first executeBindings fills every view even before setBasic
        // is called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case; no field change marks this header dirty.
        return false;
    }
}
