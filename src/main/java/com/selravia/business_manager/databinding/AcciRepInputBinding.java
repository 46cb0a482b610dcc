/*
 * Declares the view handles and the bound AcciRepInput model for an input row layout. A subclass
 * passes the views in through the protected constructor, and getItem reads the model back.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.acci_rep.AcciRepInput;

@SuppressWarnings("unchecked")
public abstract class AcciRepInputBinding extends ViewDataBinding {

    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final androidx.appcompat.widget.AppCompatTextView rbNa;
    public final android.widget.RelativeLayout rlShape;
    /**
     * Assigned by the subclass's setInput, and null until a model is bound, so getItem can return
     * null.
     */
    protected AcciRepInput input;

    protected AcciRepInputBinding(Object bindingComponent, View root, int localFieldCount
        , EditText firstInput
        , EditText secondInput
        , EditText thirdInput
        , androidx.appcompat.widget.AppCompatTextView rbNa
        , android.widget.RelativeLayout rlShape
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.rbNa = rbNa;
        this.rlShape = rlShape;
    }
    public AcciRepInput getItem() {
        return input;
    }
}
