package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.activity.task_statistics.DptCal;

/**
 * Base binding for one DptCal row: a root layout and six text views.
 */
public abstract class DptCalBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    protected DptCal mDptCal;

    /**
     * The six TextViews share one type, so passing them out of order compiles and puts values in
     * the wrong view.
     */
    protected DptCalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , TextView sixthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    /**
     * Null until a subclass sets mDptCal.
     */
    public DptCal getDptCal() {
        return mDptCal;
    }

}
