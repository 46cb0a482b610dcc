/*
 * Binds the accident report screen's views and routes one click listener to its two bottom
 * buttons. sViewsWithIds gives each view's slot, and the constructor hands the slots to the base
 * class in the order its parameters take, not in slot order. setClickListener stores the listener,
 * sets a bit and asks for a rebind. executeBindings then attaches the listener to both buttons on
 * that bit or on the full-rebind bit set by the constructor.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.comment.WidgetCommentView;

/**
 * Binds activity_accident_report: the toolbar, the report list, the comment widget and the
 * bottom bar whose two buttons (tv_next, tv_bac) take the clickListener variable.
 */
public class ReportListBindingImpl extends WidgetCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rcl_report_list, 2);
        sViewsWithIds.put(R.id.mReportComment, 3);
        sViewsWithIds.put(R.id.ll_button, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
        sViewsWithIds.put(R.id.tv_bac, 6);
    }

    private final LinearLayout mRoot;
    // 0x1: clickListener changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public ReportListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReportListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the listener is a plain variable, not observed.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (WidgetCommentView) bindings[3]
                , (RecyclerView) bindings[2]
                , (SelraviaToolBar) bindings[1]
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[6]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // The root was found by its tag, which is cleared here; the other views were found by id
        // and keep their tags.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // 0x2 alone still matches the 0x3 mask, so the first pass attaches whatever listener is
        // set, null included.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The click listener is variable id 2; no other variable belongs to this layout.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Setting null is allowed and, after the rebind, takes the listener off both buttons.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a listener set during the writes below
            // schedules another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons hand their clicks to the same listener, which tells them apart by id.
            this.confirmButton.setOnClickListener(clickListener);
            this.cancelButton.setOnClickListener(clickListener);
        }
    }
}
