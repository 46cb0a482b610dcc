/*
 * Binds an AbilitySubFormKind to a row with a RelativeLayout root, a title TextView and an icon
 * ImageView. setKind, or setVariable with id 9, stores the kind, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears those bits,
 * reads kindName, isDone and isPass, and writes the title and one of three icons. Callers and the
 * binding pass share the dirty field, so every read and write of it sits inside
 * synchronized(this).
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.table_ability.AbilitySubFormKind;

public class AbilitySubFormKindBinding extends AbilitySubFormBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mRoot;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. Bit 0x1
     * means a new kind and 0x2 means invalidate all; bits 0x4 to 0x20 are only set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AbilitySubFormKindBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings collects three views: the root at index 0 and two tagged views at 1 and 2,
        // which the private constructor casts to TextView and ImageView.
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
                // Assigns rather than ORs, so it replaces a pending 0x1; both bits fall inside the
                // 0x3 mask, so the next pass rebinds every view either way.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are tracked, so nothing inside the kind triggers a rebind; only
        // setKind or invalidateAll does.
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
        // Only id 9 is handled; any other id returns false and changes nothing. A value that is
        // not an AbilitySubFormKind throws ClassCastException on the cast.
        if (9 == variableId) {
            
            setKind((AbilitySubFormKind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKind(AbilitySubFormKind Kind)
    {
        this.mSubFormKind = Kind;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees the change.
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
            // Copying and zeroing under one lock means a setKind that arrives during the pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean subFormKindIsDone = null;
        java.lang.Boolean subFormKindIsPass = null;
        boolean subFormKindIsPassBoolean = false;
        Drawable subFormKindIsPassBooleanDrawable = null;
        java.lang.String subFormKindKindName = null;
        com.selravia.business_manager.ui.table_ability.AbilitySubFormKind subFormKind = this.mSubFormKind;
        boolean subFormKindIsDoneBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (subFormKind != null) {
                    // read subFormKind.isDone
                    subFormKindIsDone = subFormKind.isDone();
                    // read subFormKind.kindName
                    subFormKindKindName = subFormKind.getKindName();
                }


                    // read ViewDataBinding.safeUnbox(subFormKind.isDone)
                    subFormKindIsDoneBoolean = ViewDataBinding.safeUnbox(subFormKindIsDone);
                if((dirtyFlags & 0x3L) != 0) {
                    // 0x20 marks the done branch, the only one that goes on to read isPass; 0x10
                    // marks the not-done branch.
                    if(subFormKindIsDoneBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        // Example: isDone true and isPass false set 0x20 and then 0x4, and the icon becomes
        // icon_ability_fail.
        if ((dirtyFlags & 0x20L) != 0) {



                if (subFormKind != null) {
                    // read subFormKind.isPass
                    subFormKindIsPass = subFormKind.isPass();
                }


                    // read ViewDataBinding.safeUnbox(subFormKind.isPass)
                    subFormKindIsPassBoolean = ViewDataBinding.safeUnbox(subFormKindIsPass);
            if((dirtyFlags & 0x20L) != 0) {
                if(subFormKindIsPassBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read @drawable/icon_ability_pass or @drawable/icon_ability_fail
                    subFormKindIsPassBooleanDrawable = subFormKindIsPassBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_ability_pass) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_ability_fail);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            Drawable subFormKindIsDoneBooleanIconDrawableRIdDrawableIconAbilityNotSelectedEx = null;

            // When not done, isPass is ignored; when done, the drawable picked in the 0x20 block
            // is reused.
            if(subFormKindIsDoneBoolean) {
                    subFormKindIsDoneBooleanIconDrawableRIdDrawableIconAbilityNotSelectedEx = subFormKindIsPassBooleanDrawable;
            }
            else {
                    // read @drawable/icon_ability_not_selected
                    subFormKindIsDoneBooleanIconDrawableRIdDrawableIconAbilityNotSelectedEx = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_ability_not_selected);
            }

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, subFormKindIsDoneBooleanIconDrawableRIdDrawableIconAbilityNotSelectedEx);
            // A null kind leaves kindName null, so the title is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, subFormKindKindName);
        }
    }


    private AbilitySubFormKindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to locate these views; mRoot is kept here
        // because the superclass receives only the icon and the title.
        this.icon.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
            // Schedules the first full bind, so the views show the kind, or empty defaults, right
            // after construction.
            invalidateAll();
    }
}
