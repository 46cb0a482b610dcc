/*
 * Binds one OpinionsModel to its layout by copying the model's opinions text into tvOpinions; the
 * RecyclerView grid is only located by id and left for other code to fill. setOpinions, directly
 * or through setVariable with id 9, marks the variable dirty and requests a rebind, and
 * executeBindings later applies the text.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.report_form_list.OpinionsModel;

public class OpinionsModelBindingImpl extends OpinionsModelBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the grid is found by id (slot 2); the root and the opinions text take slots 0 and 1
        // from their binding tags.
        sViewsWithIds.put(R.id.rv_grid, 2);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public OpinionsModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the bindings array size, covering slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OpinionsModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.tvOpinions.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Id 9 is the only variable accepted here; other ids return false, and a non-OpinionsModel
     * value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setOpinions((OpinionsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and schedules a rebind; null is allowed and later leaves the text empty.
     */
    public void setOpinions(OpinionsModel Opinions) {
        this.mOpinions = Opinions;
        synchronized(this) {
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
        // Flags are copied and zeroed under the lock so a change made during this pass triggers
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String opinionsOpinions = null;
        com.selravia.outman.models.report_form_list.OpinionsModel opinions = mOpinions;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the string null, so setText below empties the view rather
                // than keeping old content.
                if (opinions != null) {
                    // read opinions.opinions
                    opinionsOpinions = opinions.getOpinions();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpinions, opinionsOpinions);
        }
    }
}
