/*
 * Binds a RuleModel's value into a single TextView that is itself the layout root. setModel stores
 * the model and marks it dirty, and executeBindings writes the value into the view.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RuleModelBinding2 extends RuleModelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public RuleModelBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot: the root view is the TextView, passed to the superclass as ruleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private RuleModelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the binding tag on the root so setRootTag can tag it for this binding.
        this.ruleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the single text to rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable accepted; anything else returns false.
        if (9 == variableId) {
            setModel((com.selravia.business_manager.ui.table_rvr_dre.RuleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.selravia.business_manager.ui.table_rvr_dre.RuleModel Model) {
        // The model is stored before bit 0x1 is raised, so the queued pass sees it.
        this.ruleModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a model set during the pass is handled
        // by the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelValue = null;
        com.selravia.business_manager.ui.table_rvr_dre.RuleModel model = this.ruleModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the value stays null and the text is cleared.
                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruleText, modelValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
