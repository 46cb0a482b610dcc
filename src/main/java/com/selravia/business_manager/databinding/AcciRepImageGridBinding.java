package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.acci_rep.AcciRepImage;

/**
 * Wraps the rv_grid RecyclerView. The image variable is stored, but no binding expression reads
 * it, so executeBindings only clears the dirty bits.
 */
public class AcciRepImageGridBinding extends AcciRepImageBinding {

    /**
     * The Constants.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_grid, 1);
    }

    private final RelativeLayout mRootLayout;
    private long mDirtyFlags = -1;

    /**
     * Instantiates a new acci rep image grid binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public AcciRepImageGridBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and rv_grid at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AcciRepImageGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Checks for pending bindings.
     *
     * @return true, if successful
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used. It keeps hasPendingBindings true until the next pass
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param object       the object
     * @param fieldId      the field id
     * @return true, if successful
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable   the variable
     * @return true, if successful
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setImage((AcciRepImage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the image.
     *
     * @param Image the new image
     */
    public void setImage(AcciRepImage Image) {
        // Stores the image without marking a dirty bit or requesting a rebind, and no view reads
        // it.
        this.item = Image;
    }

    /**
     * Executes bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
