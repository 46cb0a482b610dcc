/*
 * Binds one AcciRepOption to a row. setAcciRepOption stores the option, marks it dirty and asks
 * for a rebind. executeBindings later copies the option's title, clickable state and type-driven
 * visibility into the views. mDirtyFlags is shared by the setter, invalidateAll and
 * executeBindings, and is guarded by synchronized(this): bit 0x1 marks a new option and 0x2 a full
 * refresh. The constructor calls invalidateAll only after every view field is assigned, so the
 * first pass writes all of them.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.acci_rep.AcciRepOption;

public class AcciRepOptionItemBinding extends AcciRepOptionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two select images, slots 5 and 6 of the seven-entry bindings array, are looked up
     * by id here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(R.id.iv_dan_select, 5);
        sViewsWithIds.put(R.id.iv_duo_select, 6);
    }
    private final RelativeLayout rootLayout;
    private final RelativeLayout optionLayout;

    public AcciRepOptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcciRepOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[3]
            );
        // The found views have their tags cleared once they are held in fields. The two select
        // images in slots 5 and 6 are left alone.
        this.cbDanxuan.setTag(null);
        this.cbDuoxuan.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionLayout = (RelativeLayout) bindings[1];
        this.optionLayout.setTag(null);
        this.rlDuoxuan.setTag(null);
        // Ties this binding to root, then invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it also replaces the all-ones start value. 0x2 alone
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false and changes nothing, and a
        // value of another type throws ClassCastException at the cast.
        if (9 == variableId) {
            setAcciRepOption((AcciRepOption) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setAcciRepOption(AcciRepOption AcciRepOption) {
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // option.
        this.mAcciRepOption = AcciRepOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit. That change then gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AcciRepOption acciRepOption = mAcciRepOption;
        String optionTitle = null;
        boolean statusUnComplete = false;
        int optionLayoutVisibility;
        int optionContainerVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
                int type;
                if (acciRepOption != null) {
                    // read acciRepOption.statusUnComplete
                    statusUnComplete = acciRepOption.getStatusUnComplete();
                    // read acciRepOption.type
                    type = acciRepOption.getType();
                    // read acciRepOption.optionTitle
                    optionTitle = acciRepOption.getOptionTitle();
                } else {
                    // A null option counts as type 0. Both containers go GONE, the title is null,
                    // and both text views become non-clickable.
                    type = 0;
                }

                // read (type) == 3
                boolean isType3 = type == 3;
                // read (type) == 4
                boolean isType4 = type == 4;
                if((dirtyFlags & 0x3L) != 0) {
                    if(isType3) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isType4) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read (type) == 3 ? VISIBLE : GONE
                    optionLayoutVisibility = ((isType3) ? (View.VISIBLE) : (View.GONE));
                    // read (type) == 4 ? VISIBLE : GONE
                    optionContainerVisibility = ((isType4) ? (View.VISIBLE) : (View.GONE));
        } else {
            // Placeholders only. With neither bit set, the final block is skipped and no view is
            // touched.
            optionLayoutVisibility = 0;
            optionContainerVisibility = 0;
        }
        // Example: type 3 with statusUnComplete true shows optionLayout and hides rlDuoxuan,
        // and both text views get the same title and become clickable. Type 4 swaps the two
        // visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cbDanxuan.setClickable(statusUnComplete);
            TextViewBindingAdapter.setText(this.cbDanxuan, optionTitle);
            this.cbDuoxuan.setClickable(statusUnComplete);
            TextViewBindingAdapter.setText(this.cbDuoxuan, optionTitle);
            this.optionLayout.setVisibility(optionLayoutVisibility);
            this.rlDuoxuan.setVisibility(optionContainerVisibility);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
