package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.task_statistics.AreaCal;

/**
 * Abstract base for a layout with six labels and an AreaCal variable.
 */
public abstract class AreaBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelTwo;

    @Bindable
    protected AreaCal areaCal;

    /**
     * The label parameters run alphabetically (Five, Four, One, Six, Three, Two), not numerically.
     * Arguments must follow that order.
     */
    protected AreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView labelFive, TextView labelFour, TextView labelOne
        , TextView labelSix, TextView labelThree, TextView labelTwo) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.container = container;
            this.labelFive = labelFive;
            this.labelFour = labelFour;
            this.labelOne = labelOne;
            this.labelSix = labelSix;
            this.labelThree = labelThree;
            this.labelTwo = labelTwo;
    }

    /**
     * Returns null until an AreaCal has been set.
     */
    @Nullable
    public AreaCal getAreaCal() {
        return areaCal;
    }

}
