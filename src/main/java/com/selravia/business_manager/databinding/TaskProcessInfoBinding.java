/*
 * Binds a TaskProcessInfoData to a RelativeLayout with four TextViews. It shows the agent name
 * only for infoType 3, always shows the executing user and department names, and shows the submit
 * time only when it is not empty. setData stores the object and marks it dirty, and
 * executeBindings reads all fields once and applies text, visibility and a click listener. The
 * dirty bits are the shared state and always change under the instance lock.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TaskProcessInfoBinding extends TaskProcessInfoDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public TaskProcessInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots located by binding tag: the root in slot 0 and TextViews in slots 1 to 4,
        // which go to the superclass in the order 2, 1, 3, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private TaskProcessInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags used by mapBindings are cleared on each view.
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces every view to rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted; other ids return false and leave the data unchanged.
        if (9 == variableId) {
            setData((com.selravia.outman.models.TaskProcessInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.selravia.outman.models.TaskProcessInfoData Data) {
        // Stored before bit 0x1 is raised, so the scheduled pass reads this object.
        this.taskProcessInfo = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps a change made during binding for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.text.SpannableString dataExeUserName = null;
        java.lang.String dataSubmitTime = null;
        android.text.SpannableString dataAgentUserName = null;
        java.lang.String dataExeDptNames = null;
        View.OnClickListener dataListener = null;
        boolean dataInfoTypeIs3 = false;
        boolean isSubmitTimeIsEmpty1 = false;
        int dataInfoType = 0;
        com.selravia.outman.models.TaskProcessInfoData data = this.taskProcessInfo;
        int agentUserNameVisibility = android.view.View.GONE;
        int isSubmitTimeIsEmptyGone1 = android.view.View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {






                // A null object leaves infoType 0, every text null and the listener null. That
                // hides nameText and countText and removes any listener set earlier.
                if (data != null) {
                    // read data.infoType
                    dataInfoType = data.getInfoType();
                    // read data.exeUserName
                    dataExeUserName = data.getExeUserName();
                    // read data.exeDptNames
                    dataExeDptNames = data.getExeDptNames();
                    // read data.submitTime
                    dataSubmitTime = data.getSubmitTime();
                    // read data.listener
                    dataListener = data.getListener();
                    // read data.agentUserName
                    dataAgentUserName = data.getAgentUserName();
                }


                // read data.infoType == 3
                dataInfoTypeIs3 = (dataInfoType) == (3);


                // read TextUtils.isEmpty(data.submitTime)
                isSubmitTimeIsEmpty1 = android.text.TextUtils.isEmpty(dataSubmitTime);
            // Worked case: infoType 3 with submitTime "" shows nameText and hides countText;
            // infoType 1 with a non-empty submitTime hides nameText and shows countText.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataInfoTypeIs3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSubmitTimeIsEmpty1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(data.submitTime) ? View.GONE : View.VISIBLE
                isSubmitTimeIsEmptyGone1 = ((isSubmitTimeIsEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read data.infoType == 3 ? View.VISIBLE : View.GONE
                agentUserNameVisibility = ((dataInfoTypeIs3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener goes on nameText and dateText, and it is replaced on every pass.
            this.nameText.setOnClickListener(dataListener);
            // The SpannableString is passed as a CharSequence, so its spans reach the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataAgentUserName);
            this.nameText.setVisibility(agentUserNameVisibility);
            this.dateText.setOnClickListener(dataListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dataExeUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, dataExeDptNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, dataSubmitTime);
            // TextUtils.isEmpty treats null and "" alike, so both hide countText.
            this.countText.setVisibility(isSubmitTimeIsEmptyGone1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
