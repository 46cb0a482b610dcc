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

/**
 * Header binding bound to a RectWorkHeaderObservableFiled. It holds two edits, eight SuperTextView
 * rows, a segment tab and six labels.
 */
public abstract class RectWorkHeaderBinding extends ViewDataBinding {
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final ImageView imageView;
    public final LinearLayout containerLayout;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final RecyclerView listView;
    public final SuperTextView firstItem;
    public final SuperTextView secondItem;
    public final SuperTextView thirdItem;
    public final SuperTextView fourthItem;
    public final SuperTextView fifthItem;
    public final SuperTextView sixthItem;
    public final SuperTextView seventhItem;
    public final SuperTextView eighthItem;
    public final SegmentTabLayout tabLayout;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    /**
     * The field name spells Field while its type spells Filed. References must use each spelling
     * as written.
     */
    protected RectWorkHeaderObservableFiled mRectWorkHeaderObservableField;

    /**
     * 23 views follow, and the subclass must pass them in exactly this order. Many share a type,
     * so a swap would compile and bind into the wrong view.
     */
    protected RectWorkHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstEdit
        , EditText secondEdit
        , ImageView imageView
        , LinearLayout containerLayout
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        , RelativeLayout thirdLayout
        , RecyclerView listView
        , SuperTextView firstItem
        , SuperTextView secondItem
        , SuperTextView thirdItem
        , SuperTextView fourthItem
        , SuperTextView fifthItem
        , SuperTextView sixthItem
        , SuperTextView seventhItem
        , SuperTextView eighthItem
        , SegmentTabLayout tabLayout
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
        , TextView fourthLabel
        , TextView fifthLabel
        , TextView sixthLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.listView = listView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.eighthItem = eighthItem;
        this.tabLayout = tabLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }

    /**
     * Null until a subclass sets the field.
     */
    public RectWorkHeaderObservableFiled getRectWorkHeaderObservableField() {
        return mRectWorkHeaderObservableField;
    }

}
