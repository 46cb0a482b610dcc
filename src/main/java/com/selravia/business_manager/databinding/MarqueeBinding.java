/*
 * Holds an XMarqueeView marquee3 and a TextView for a notice layout, with a bindable Notice kept
 * in the fragment field for a subclass to bind; the constructor only stores the two views.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selravia.outman.fragment.Notice;
import com.stx.xmarqueeview.XMarqueeView;

public abstract class MarqueeBinding extends ViewDataBinding {

    @NonNull
    public final XMarqueeView marquee3;
    @NonNull
    public final TextView textView;

    @Bindable
    protected Notice fragment;

    /**
     * textView comes before marquee3 in this constructor.
     */
    protected MarqueeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView, XMarqueeView marquee3) {
        super(_bindingComponent, _root, _localFieldCount
            );
            this.marquee3 = marquee3;
            this.textView = textView;
    }

    /**
     * Returns the fragment field, typed Notice, or null if it was never set.
     */
    @Nullable
    public Notice getItem() {
        return fragment;
    }

}
