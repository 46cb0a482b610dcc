/*
 * Binds a ProjectLog to a row by writing its creation time, creator name and operation type into
 * the date, name and status TextViews. setLog, or setVariable with id 9, stores the log, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings copies and
 * clears the bits under the lock and writes all three texts when either bit is set. mapBindings
 * collects five views: the root, three texts found by tag, and the ll_row container found by id.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.outman.activity.project_manager.ProjectLog;

public class ProjectLogBinding2 extends ProjectLogBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * ll_row is located by id at index 4; it is passed to the superclass but never written here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_row, 4);
    }
    // views
    private final RelativeLayout mRoot;
    /**
     * A value of -1 keeps hasPendingBindings true until the first pass; setLog adds 0x1 and
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ProjectLogBinding2(DataBindingComponent bindingComponent, View root)
    {
        // 5 gives one slot for each index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        // Only id 9 is handled and other ids return false; a value that is not a ProjectLog throws
        // ClassCastException.
        if (9 == variableId) {
            
            setLog((ProjectLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLog(ProjectLog Log)
    {
        this.mLog = Log;
        synchronized(this) {
            // Set before requestRebind so the scheduled pass sees the new log.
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
            // Copy and clear happen under one lock, so a setLog made during the pass stays pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence logCreateTimeCharSequence = null;
        java.lang.String logCreatorName = null;
        com.selravia.outman.activity.project_manager.ProjectLog log = this.mLog;
        java.lang.String logOperateTypeStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null log leaves all three values null, so the date, name and status texts are
                // cleared.
                if (log != null) {
                    // read log.createTimeCharSequence
                    logCreateTimeCharSequence = log.getCreateTimeCharSequence();
                    // read log.creatorName
                    logCreatorName = log.getCreatorName();
                    // read log.operateTypeStr
                    logOperateTypeStr = log.getOperateTypeStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The CharSequence returned by the log goes into date as it is, with no formatting
            // applied here.
            TextViewBindingAdapter.setText(this.date, logCreateTimeCharSequence);
            TextViewBindingAdapter.setText(this.name, logCreatorName);
            TextViewBindingAdapter.setText(this.status, logOperateTypeStr);
        }
    }


    private ProjectLogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find the root and the three text views.
        this.date.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.name.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
            // Schedules the first full bind right after construction.
            invalidateAll();
    }
}
