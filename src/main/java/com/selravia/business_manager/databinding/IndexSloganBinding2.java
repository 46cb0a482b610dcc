/*
 * Binds a slogan card: a date string into the title text, a description into the body text, and a
 * hasProblem flag that shows or hides an image. All four views are found by binding tags. setModel
 * and setVariable store the model and set bit 1, and invalidateAll sets bit 2. executeBindings
 * reads desc, hasProblem and dateStr together and applies all three whenever either bit is set.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IndexSloganBinding2 extends IndexSloganBinding {

    private final RelativeLayout mRootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every view is found by its binding tag and none by id.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public IndexSloganBinding2(DataBindingComponent bindingComponent, View view) {
        // Four slots, matching the constructor's casts: 0 is the root, 1 and 2 the title and body
        // texts, and 3 the image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private IndexSloganBinding2(DataBindingComponent bindings, View root , Object[] results) {
        // Passes the image at index 3 first and the two texts after it, in the order the
        // superclass constructor takes them.
        super(bindings, root, 0
            , (ImageView) results[3]
            , (TextView) results[1]
            , (TextView) results[2]
            );
        this.ivSlogan.setTag(null);
        this.mRootLayout = (RelativeLayout) results[0];
        this.mRootLayout.setTag(null);
        this.tvSloganTitle.setTag(null);
        this.tvSloganText.setTag(null);
        setRootTag(root);
        // Schedules the first bind. With no model yet, both texts are cleared and the image is
        // hidden.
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
        // Id 9 routes to setModel; other ids report false.
        if (9 == variableId) {
            setModel((com.selravia.outman.models.IndexSloganModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.selravia.outman.models.IndexSloganModel model) {
        this.mIndexSlogan = model;
        synchronized(this) {
            // The bit is ORed in, so a pending full invalidation (bit 2) survives a model change
            // made before the pass runs.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-then-clear happens inside the lock, so changes arriving mid-pass set fresh
            // bits rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence modelDesc = null;
        CharSequence modelDateStr = null;
        int modelHasProblemViewVISIBLEViewGONE = 0;
        com.selravia.outman.models.IndexSloganModel model = this.mIndexSlogan;
        boolean modelHasProblem = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.desc
                    modelDesc = model.getDesc();
                    // read model.hasProblem
                    modelHasProblem = model.getHasProblem();
                    // read model.dateStr
                    modelDateStr = model.getDateStr();
                }
            // Records which arm of hasProblem was taken, 0x8 for true and 0x4 for false, on the
            // local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHasProblem) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read model.hasProblem ? View.VISIBLE : View.GONE
                modelHasProblemViewVISIBLEViewGONE = ((modelHasProblem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: hasProblem true shows ivSlogan. False, or a null model, sets it GONE, so it
        // takes no layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivSlogan.setVisibility(modelHasProblemViewVISIBLEViewGONE);
            // The title view shows dateStr and the body view shows desc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSloganTitle, modelDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSloganText, modelDesc);
        }
    }
}
