/*
 * Shows the chance name of a WarningProblem in chanceText inside a RelativeLayout root. setProblem
 * stores the problem, sets bit 0, notifies property 9 and schedules a pass. executeBindings copies
 * and clears the dirty bits under the lock; when bit 0 or bit 1 is set, it reads getChanceName and
 * writes the result to the text view.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.ui.table_rvr_dre.WarningProblem;

public class WarningProblemBindingImpl extends WarningProblemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final RelativeLayout mRoot;
    // bit 0: problem changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public WarningProblemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id table: the root at 0 and chanceText at 1, both found by tag, which
        // is why both tags are cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WarningProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.chanceText.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setProblem((WarningProblem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProblem(WarningProblem Problem) {
        this.problem = Problem;
        synchronized (this) {
            // OR-ing keeps a pending full-rebind bit, so a problem set right after construction is
            // handled by the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String problemName = null;
        WarningProblem problem = this.problem;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null problem writes null to chanceText; a full-rebind pass with an unchanged
            // problem writes the same name again.
            if (problem != null) {
                problemName = problem.getChanceName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.chanceText, problemName);
        }
    }

}
