/*
 * Holds a row layout and four TextViews, with no bindable variables; the references are final and
 * set once by a subclass through the constructor.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rowLayout;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView fourthText;

    /**
     * ViewDataBinding uses _localFieldCount to size its table of observed fields; the five view
     * references are stored unchanged.
     */
    protected FourTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rowLayout
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
        , android.widget.TextView fourthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
