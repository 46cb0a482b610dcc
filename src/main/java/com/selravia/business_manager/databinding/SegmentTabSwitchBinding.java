/*
 * Abstract binding base for a switch made of a SegmentTabLayout and a pick-up ImageView, with a
 * selectedFlag readable through getSelectedFlag.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;

public abstract class SegmentTabSwitchBinding extends ViewDataBinding {


    public final ImageView ivPickUp;
    public final SegmentTabLayout tabLayout;

    /**
     * As a boxed Boolean it can be null as well as true or false, and it is null until a subclass
     * assigns it.
     */
    protected Boolean selectedFlag;

    protected SegmentTabSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPickUp, SegmentTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPickUp = ivPickUp;
        this.tabLayout = tabLayout;
    }

    public Boolean getSelectedFlag() {
        return selectedFlag;
    }

}
