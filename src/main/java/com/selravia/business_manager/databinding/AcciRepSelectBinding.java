/*
 * Abstract binding base for a layout with one name TextView, paired with an AcciRepSelect model
 * that callers read through getItem.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.acci_rep.AcciRepSelect;

public abstract class AcciRepSelectBinding extends ViewDataBinding {


    public final TextView nameView;
    /**
     * No setter is declared here, so only subclasses assign it, and getItem returns null until
     * then.
     */
    protected AcciRepSelect accidentReport;

    protected AcciRepSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

    public AcciRepSelect getItem() {
        return accidentReport;
    }

}
