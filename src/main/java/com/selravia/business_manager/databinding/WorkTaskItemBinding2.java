/*
 * Binds one work task row: an icon drawable and four texts from a WorkTaskItem. Each input has its
 * own dirty bit, 1 for the item and 2 for the icon, and invalidateAll sets 4, so executeBindings
 * updates only what changed. Each mask pairs a bit with 4: 5 for the texts, 6 for the icon, and 4
 * alone for installing LinkMovementMethod on the description view. Setters mark their bit under
 * the lock, notify listeners of property 9 or 5 and request a rebind.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.WorkTaskItem;

public class WorkTaskItemBinding2 extends WorkTaskItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.iv_rule, 7);
        sViewsWithIds.put(R.id.ll_document, 8);
        sViewsWithIds.put(R.id.view_dash_one, 9);
        sViewsWithIds.put(R.id.iv_sample, 10);
    }

    public WorkTaskItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing pending bits 1 and 2 loses nothing, since masks 5 and 6 both include 4.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 takes a WorkTaskItem and id 5 a Drawable; any other id returns false and sets
        // nothing.
        if (9 == variableId) {
            setItem((WorkTaskItem) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setIconDrawable((Drawable) variable);
        }
        return true;
    }

    @Override
    public void setIconDrawable(Drawable Icon) {
        this.drawable = Icon;
        synchronized (this) {
            // Bit 2 alone refreshes just iconOne. Example: flags of 2 pass mask 6 but not mask 5,
            // so the texts keep their current values.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setItem(WorkTaskItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = null;
        String workTargetStr = null;
        String name = null;
        CharSequence description = null;
        WorkTaskItem Item = this.item;
        Drawable iconDrawable = this.drawable;
        // A null item leaves all four texts null, while the icon is still written whenever its own
        // bit is set.
        if ((5 & dirtyFlags) != 0 && Item != null) {
            title = Item.getTitle();
            workTargetStr = Item.getWorkTargetStr();
            name = Item.getName();
            description = Item.getDescription();
        }
        if ((6 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconOne, iconDrawable);
        }
        if ((5 & dirtyFlags) != 0) {
            // textOne gets the description as a CharSequence, so spans in it stay intact for the
            // LinkMovementMethod installed below.
            TextViewBindingAdapter.setText(this.textOne, description);
            TextViewBindingAdapter.setText(this.textTwo, workTargetStr);
            TextViewBindingAdapter.setText(this.textThree, title);
            TextViewBindingAdapter.setText(this.textFour, name);
        }
        // Only bit 4, from construction or invalidateAll, installs the movement method; setItem
        // and setIconDrawable never do.
        if ((4 & dirtyFlags) != 0) {
            this.textOne.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private WorkTaskItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[10], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (View) bindings[9]);
        this.iconOne.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no field change triggers a rebind here.
        return false;
    }
}
