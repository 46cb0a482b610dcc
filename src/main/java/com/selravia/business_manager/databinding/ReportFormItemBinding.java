/*
 * Abstract binding base for a report list row built from one KeyValueLayout. It carries four
 * models exposed only through getters: a cert type item, a report form item, a typeName string and
 * a History.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.custom_view.KeyValueLayout;
import com.selravia.outman.models.CertTypeListItem;
import com.selravia.outman.models.History;
import com.selravia.outman.models.report_form_list.ReportFormListItem;

public abstract class ReportFormItemBinding extends ViewDataBinding {


    public final KeyValueLayout keyValueLayout;
    protected CertTypeListItem certTypeItem;
    protected ReportFormListItem reportFormItem;
    protected String typeName;
    /**
     * None of the four fields has a setter here, so all stay null until a subclass assigns them.
     */
    protected History history;

    protected ReportFormItemBinding(Object _bindingComponent, View _root, int _localFieldCount, KeyValueLayout keyValueLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyValueLayout = keyValueLayout;
    }

    public CertTypeListItem getCertTypeItem() {
        return certTypeItem;
    }

    public ReportFormListItem getReportFormItem() {
        return reportFormItem;
    }

    /**
     * Returns the typeName field, not a separate language value.
     */
    public String getLanguage() {
        return typeName;
    }

    public History getHistory() {
        return history;
    }

}
