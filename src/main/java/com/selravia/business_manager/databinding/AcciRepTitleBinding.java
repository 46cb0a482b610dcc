/*
 * Abstract binding base that pairs one icon ImageView with an AcciRepTitle model, read through the
 * getter and stored through the setter each subclass implements.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.acci_rep.AcciRepTitle;

/**
 * Exposes only iconView, and accidentTitle through its getter and abstract setter.
 */
public abstract class AcciRepTitleBinding extends ViewDataBinding {


    public final ImageView iconView;
    /**
     * Null until a subclass assigns it; getAccidentTitle returns it unchanged.
     */
    protected AcciRepTitle accidentTitle;

    protected AcciRepTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    public AcciRepTitle getAccidentTitle() {
        return accidentTitle;
    }

    public abstract void setAccidentTitle(AcciRepTitle accidentTitle);

}
