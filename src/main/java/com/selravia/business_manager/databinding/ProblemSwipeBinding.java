/*
 * Holds a swipe layout and its action button, with a bindable ProblemSchema set through an
 * abstract setter.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProblemSwipeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final com.selravia.business_manager.ui.custom_view.swipe_layout.SwipeLayout swipeLayout;
    @Bindable
    protected com.selravia.outman.models.ProblemSchema problem;

    protected ProblemSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , com.selravia.business_manager.ui.custom_view.swipe_layout.SwipeLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.swipeLayout = swipeLayout;
    }
    /**
     * Abstract, so the concrete binding stores problem and chooses how it rebinds; the annotation
     * permits null.
     */
    public abstract void setProblem(@Nullable com.selravia.outman.models.ProblemSchema problem);
    /**
     * Returns the stored problem; null before a subclass's setProblem has stored one.
     */
    @Nullable
    public com.selravia.outman.models.ProblemSchema getProblem() {
        return problem;
    }
}
