/*
 * Holds the views of a header together with the RectWorkHeaderObservableFiled they present. The
 * views are two edit fields, an image, a LinearLayout, three RelativeLayout rows, a grid
 * RecyclerView, eight SuperTextView items, a SegmentTabLayout and six TextViews. The class only
 * stores references. Assigning mRectWorkHeaderObservableField and pushing its values into the
 * views is left to a subclass, and getItem returns whatever that subclass stored, possibly null.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.selravia.outman.models.RectWorkHeaderObservableFiled;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class RectWorkHeaderBinding extends ViewDataBinding {
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final ImageView imageView;
    public final LinearLayout llRecycle;
    public final RelativeLayout rlAuditEnd;
    public final RelativeLayout rlCcEr;
    public final RelativeLayout rlExer;
    public final RecyclerView rvGrid;
    public final SuperTextView stvAudit;
    public final SuperTextView stvAuditEnd;
    public final SuperTextView thirdItem;
    public final SuperTextView fourthItem;
    public final SuperTextView stvIsRecycle;
    public final SuperTextView stvIsUnqualifiedRectify;
    public final SuperTextView seventhItem;
    public final SuperTextView stvSubEnd;
    public final SegmentTabLayout tl1;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView tvExer;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    /**
     * Protected and null until a subclass assigns it. This class neither sets it nor observes it
     * for changes.
     */
    protected RectWorkHeaderObservableFiled mRectWorkHeaderObservableField;

    /**
     * Twenty-three views arrive in one positional list with many repeated types (eight
     * SuperTextViews and six TextViews). A subclass that swaps two arguments of the same type
     * still compiles but wires the wrong view, so keep call sites in this exact order.
     */
    protected RectWorkHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstEdit
        , EditText secondEdit
        , ImageView imageView
        , LinearLayout llRecycle
        , RelativeLayout rlAuditEnd
        , RelativeLayout rlCcEr
        , RelativeLayout rlExer
        , RecyclerView rvGrid
        , SuperTextView stvAudit
        , SuperTextView stvAuditEnd
        , SuperTextView thirdItem
        , SuperTextView fourthItem
        , SuperTextView stvIsRecycle
        , SuperTextView stvIsUnqualifiedRectify
        , SuperTextView seventhItem
        , SuperTextView stvSubEnd
        , SegmentTabLayout tl1
        , TextView firstLabel
        , TextView secondLabel
        , TextView tvExer
        , TextView fourthLabel
        , TextView fifthLabel
        , TextView sixthLabel
    ) {
        // Each field is final and set once here, after the base constructor, so the view
        // references stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.imageView = imageView;
        this.llRecycle = llRecycle;
        this.rlAuditEnd = rlAuditEnd;
        this.rlCcEr = rlCcEr;
        this.rlExer = rlExer;
        this.rvGrid = rvGrid;
        this.stvAudit = stvAudit;
        this.stvAuditEnd = stvAuditEnd;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.stvIsRecycle = stvIsRecycle;
        this.stvIsUnqualifiedRectify = stvIsUnqualifiedRectify;
        this.seventhItem = seventhItem;
        this.stvSubEnd = stvSubEnd;
        this.tl1 = tl1;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.tvExer = tvExer;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }

    public RectWorkHeaderObservableFiled getItem() {
        return mRectWorkHeaderObservableField;
    }

}
