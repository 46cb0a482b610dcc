/*
 * Binds one menu entry's name onto a title view inside a linear-layout root, and hands a grid
 * RecyclerView and an empty-state view to the superclass. Construction maps four views, clears
 * their tags and calls invalidateAll. After that, setItem or setVariable stores the item, sets
 * dirty bit 1 and requests a rebind. executeBindings then reads and clears the dirty bits under
 * the lock and copies the menu name into the title. Bit 2 marks a full invalidation, and the 0x3
 * mask lets either bit refresh the title.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;

public class AppUserMenuBinding extends AppUserTotalMenuItemBinding {

    private final LinearLayout mRootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

/**
 * Views with no binding expression are found by id: view_empty lands at index 2 and rlv_grid at
 * index 3 of the mapped array.
 */
private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_empty, 2);
        sViewsWithIds.put(R.id.rlv_grid, 3);
    }

    /**
     * Starts with every bit set, so the object reports pending bindings even before the
     * constructor's invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    public AppUserMenuBinding(DataBindingComponent bindingComponent, View view) {
        // Maps four slots, 0 to 3, from the inflated tree. Index 1, the title, is not in
        // sViewsWithIds, so it is found by its binding tag rather than by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AppUserMenuBinding(DataBindingComponent bindings, View root , Object[] results) {
        super(bindings, root, 0
            , (RecyclerView) results[3]
            , (TextView) results[1]
            , (View) results[2]
            );
        this.mRootLayout = (LinearLayout) results[0];
        this.mRootLayout.setTag(null);
        this.tvMenuTitle.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass binds whatever item has been set, or sets the title to null
        // text when none has.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setItem((com.selravia.outman.models.AppUserTotalMenuOutItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.selravia.outman.models.AppUserTotalMenuOutItem item) {
        this.mAppUserTotalMenuItem = item;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setItem during this pass sets
            // its bit again and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMenuName = null;
        com.selravia.outman.models.AppUserTotalMenuOutItem item = this.mAppUserTotalMenuItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, itemMenuName stays null and the title is given null text.
                if (item != null) {
                    // read item.menuName
                    itemMenuName = item.getMenuName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenuTitle, itemMenuName);
        }
    }
}
