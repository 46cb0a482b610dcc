/*
 * Wraps a dialog layout with a LinearLayout and two TextViews, and accepts a String through
 * setDescription or setVariable with id 9. setDescription only stores the string in mValue, and
 * executeBindings only clears the dirty flags, so no view text is set in this class. The three
 * inner views are found by id through sViewsWithIds, and only the root occupies index 0.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextDialogBinding extends TextPairBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to indices 1 to 3; the superclass receives them as ll_des, then tv, then tv_close,
     * which is not index order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_des, 1);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.tv_close, 2);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.tv, 3);
    }
    // views
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public TextDialogBinding(DataBindingComponent bindingComponent, View root)
    {
        // Four slots: the root at index 0 and the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
        // Only id 9 is handled and other ids return false; a value that is not a String throws
        // ClassCastException.
        if (9 == variableId) {
            
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescription(String Description)
    {
        this.mValue = Description;
    }

    @Override
    protected void executeBindings()
    {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    private TextDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only the root tag is cleared here, since the other three views were located by id.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
            invalidateAll();
    }
}
