/*
 * Wraps the evaluation item layout in a screen with a toolbar and a submit button, and passes one
 * ReportEvalModel down to the included ReportEvalBinding. setModel marks bit 0, notifies property
 * 4 and schedules a pass. executeBindings forwards the model through the include's setItem and
 * then runs the include's pending bindings at once. invalidateAll and hasPendingBindings also
 * reach into the include, so both bindings are refreshed and reported together.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.report_form_list.ReportEvalModel;

public class ReportEvalToolbarBindingImpl extends ReportEvalToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include under the root (slot 0) is built from acci_rep_item_eval, and its binding is
        // stored in slot 1, which the constructor casts to ReportEvalBinding.
        sIncludes.setIncludes(0, new String[]{"acci_rep_item_eval"}, new int[]{1}, new int[]{R.layout.acci_rep_item_eval});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
    }

    private final RelativeLayout mRoot;
    private final ReportEvalBinding evalInclude;
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ReportEvalToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the include, the toolbar and the submit button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReportEvalToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SelraviaToolBar) bindings[2]
                , (AppCompatButton) bindings[3]
        );
        this.evalInclude = (ReportEvalBinding) bindings[1];
        setContainedBinding(this.evalInclude);
        this.mRoot = (RelativeLayout) bindings[0];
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
        // Pending work in the include counts too, so a model set directly on it is reported here.
        if (evalInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the include as well means its views are rebound even when this binding's
        // model has not changed.
        evalInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((ReportEvalModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ReportEvalModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        ReportEvalModel model = this.model;
        if ((dirtyFlags & 0x3L) != 0) {

            this.evalInclude.setItem(model);
        }
        // Runs outside the dirty check, so the include's own pending changes are applied on every
        // pass of this binding, even when only the include was marked.
        ViewDataBinding.executeBindingsOn(this.evalInclude);
    }

}
