/*
 * Binds a PermissionModel to a row: its icon drawable into an image view, its name into one text
 * view and its des text into another. The root and the three bound views are all found by binding
 * tags. setInfo and setVariable store the model and set bit 1, and invalidateAll sets bit 2.
 * executeBindings copies all three values whenever either bit is set.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuItemBinding extends ActivityBinding {

    private final RelativeLayout mRootLayout;

    private final TextView mTitleView;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view here needs an id lookup.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public MenuItemBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root, 1 the image, 2 the name text held by the superclass, and 3
        // the description text held here as mTitleView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MenuItemBinding(DataBindingComponent bindings, View root , Object[] results) {
        // The superclass gets the image and the name text; the description view stays private to
        // this class.
        super(bindings, root, 0
            , (ImageView) results[1]
            , (TextView) results[2]
            );
        this.ivBack.setTag(null);
        this.mRootLayout = (RelativeLayout) results[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) results[3];
        this.mTitleView.setTag(null);
        this.tvTitle.setTag(null);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            // Id 9 is cast to PermissionModel and passed to setInfo; any other id returns false.
            setInfo((com.selravia.outman.activity.PermissionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(com.selravia.outman.activity.PermissionModel info) {
        // Stored in the inherited mActivity field, which executeBindings reads back.
        this.mActivity = info;
        synchronized(this) {
            // ORed so that a pending full invalidation is kept alongside the model change.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so that no update made during the pass is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence infoName = null;
        CharSequence infoDescription = null;
        android.graphics.drawable.Drawable infoIconDrawable = null;
        com.selravia.outman.activity.PermissionModel info = this.mActivity;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the drawable and both texts null, which clears the whole
                // row.
                if (info != null) {
                    // read info.iconDrawable
                    infoIconDrawable = info.getIconDrawable();
                    // read info.name
                    infoName = info.getName();
                    // read info.des
                    infoDescription = info.getDes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBack, infoIconDrawable);
            // mTitleView receives the des value, while the name goes to tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, infoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, infoName);
        }
    }
}
