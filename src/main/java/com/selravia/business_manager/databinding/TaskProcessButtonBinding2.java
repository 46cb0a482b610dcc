/*
 * Binds a TaskProcessButtonModel to two buttons: agentEnable decides whether leftButton is visible
 * or gone, and tvSubmit shows the model's text. setModel, or setVariable with id 9, stores the
 * model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * copies and clears the bits under the lock, then updates both buttons when either bit is set.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.outman.models.TaskProcessButtonModel;

public class TaskProcessButtonBinding2 extends TaskProcessButtonBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRoot;

    /**
     * Starts at -1, so hasPendingBindings is true until the first pass; setModel adds 0x1 and
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public TaskProcessButtonBinding2(DataBindingComponent bindingComponent, View root)
    {
        // Three slots: the root LinearLayout at index 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
                // Overwrites a pending 0x1, but 0x2 alone still passes the 0x3 check, so the whole
                // row is rebound.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only id 9 is handled and other ids return false; a value of another type throws
        // ClassCastException.
        if (9 == variableId) {
            
            setModel((TaskProcessButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(TaskProcessButtonModel Model)
    {
        this.mModel = Model;
        synchronized(this) {
            // Set before requestRebind so the scheduled pass sees the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under one lock, so a setModel made during the pass stays
            // pending for the next one.
            mDirtyFlags = 0;
        }
        int modelAgentEnableViewVISIBLEViewGONE = 0;
        java.lang.CharSequence modelText = null;
        com.selravia.outman.models.TaskProcessButtonModel model = this.mModel;
        boolean modelAgentEnable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves agentEnable false and text null, so leftButton goes GONE and
                // tvSubmit is cleared.
                if (model != null) {
                    // read model.agentEnable
                    modelAgentEnable = model.getAgentEnable();
                    // read model.text
                    modelText = model.getText();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(modelAgentEnable) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read model.agentEnable ? View.VISIBLE : View.GONE
                    modelAgentEnableViewVISIBLEViewGONE = modelAgentEnable ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and text are always written together in the same pass.
            this.leftButton.setVisibility(modelAgentEnableViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvSubmit, modelText);
        }
    }


    private TaskProcessButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[1]
            );
        this.leftButton.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
            // Schedules the first full bind, so leftButton starts out GONE until a model with
            // agentEnable true is set.
            invalidateAll();
    }
}
