/*
 * Holds the rule TextView handle and a protected RuleModel field for a bound layout; the
 * constructor forwards the binding setup to ViewDataBinding and stores the view.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.table_rvr_dre.RuleModel;

@SuppressWarnings("unchecked")
public abstract class RuleModelBinding extends ViewDataBinding {

    public final TextView ruleText;
    protected RuleModel ruleModel;

    protected RuleModelBinding(Object bindingComponent, View root, int localFieldCount
        , TextView ruleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ruleText = ruleText;
    }
}
