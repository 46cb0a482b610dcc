/*
 * Generated data binding for the audit row. One TaskCheckInfoData variable feeds an ImageView and
 * two TextViews. setItem and invalidateAll set a dirty bit and request a rebind. executeBindings
 * then takes and clears the bits under the lock, reads the item once and writes all four view
 * properties together. Any dirty bit rewrites everything, because onFieldChange reports no field
 * changes.
 */
package com.selravia.business_manager.databinding;

import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.outman.models.TaskCheckInfoData;

/**
 * Binds the audit row of a task (item_task_check_info): the auditor names, whose spans open the
 * contact detail, the audit time, and the pick-auditor icon, shown only in mode 4 (an unsubmitted
 * task whose auditor is chosen by the submitter).
 */
public class TaskCheckInfoBindingImpl extends TaskCheckInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRoot;
    // 0x1: item changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public TaskCheckInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then the icon, the name text and the time text by their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TaskCheckInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other uses.
        this.imageView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Forces a first bind even before an item is set, so the icon starts hidden and both texts
        // start empty.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read and written under this lock, because setters and executeBindings can
        // touch them from different threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted and routed to setItem; any other id returns false,
        // meaning the variable does not belong to this layout.
        if (9 == variableId) {
            setItem((TaskCheckInfoData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(TaskCheckInfoData Item) {
        this.mTaskCheckInfo = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 9 changed, and the rebind is requested
        // after the flag is set.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a setItem that arrives during
            // binding sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskCheckInfoData item = this.mTaskCheckInfo;
        CharSequence itemAuditUserName = null;
        MovementMethod itemMovementMethod = null;
        String itemAuditTime = null;
        // GONE is the default, so a null item or any type other than 4 hides the icon. For
        // example, infoType 4 gives VISIBLE and 3 gives GONE.
        int itemInfoTypeIcon = View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item clears both texts and hides the icon.
            if (item != null) {
                itemAuditUserName = item.getAuditUserName();
                itemMovementMethod = item.getMovementMethod();
                itemAuditTime = item.getAuditTime();
                itemInfoTypeIcon = item.getInfoType() == 4 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setVisibility(itemInfoTypeIcon);
            // Taps on spans in the name text are handled by the item's movement method; a null
            // method leaves none, so the spans stop responding.
            this.nameText.setMovementMethod(itemMovementMethod);
            TextViewBindingAdapter.setText(this.nameText, itemAuditUserName);
            TextViewBindingAdapter.setText(this.statusText, itemAuditTime);
        }
    }
}
