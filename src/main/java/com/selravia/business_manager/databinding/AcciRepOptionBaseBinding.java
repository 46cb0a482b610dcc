package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.acci_rep.AcciRepOption;

/**
 * Base for bindings of an AcciRepOption row. The subclass supplies the views from its layout and
 * stores the option in mAcciRepOption.
 */
public abstract class AcciRepOptionBaseBinding extends ViewDataBinding {
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final ImageView firstIconView;
    public final ImageView secondIconView;
    public final RelativeLayout optionContainer;
    protected AcciRepOption mAcciRepOption;

    protected AcciRepOptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView
        , TextView secondTextView
        , ImageView firstIconView
        , ImageView secondIconView
        , RelativeLayout optionContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.optionContainer = optionContainer;
    }

    /**
     * Returns the last option set, or null before any is set.
     */
    public AcciRepOption getAcciRepOption() {
        return mAcciRepOption;
    }

}
