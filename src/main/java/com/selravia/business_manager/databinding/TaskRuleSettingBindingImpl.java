/*
 * Shows one TaskStatisticsRuleSettingItem in a card: its rate name goes to titleText and its rate
 * text to tvRate. setItem stores the item in the inherited mRuleSettingItem, sets bit 0, notifies
 * property 9 and schedules a pass. executeBindings takes and clears the dirty bits under the lock
 * and writes both texts when bit 0 or bit 1 is set. The seek bar is mapped by id only and receives
 * no value from the item.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.task_statistics.TaskStatisticsRuleSettingItem;

public class TaskRuleSettingBindingImpl extends TaskStatisticsRuleSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // seek_pb has no binding expression, so it is found by id into slot 3; slots 0 to 2 hold
        // the card and the two text views, which are found by tag.
        sViewsWithIds.put(R.id.seek_pb, 3);
    }

    private final CardView mRoot;
    // bit 0: item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public TaskRuleSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TaskRuleSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatSeekBar) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRoot = (CardView) bindings[0];
        this.mRoot.setTag(null);
        // The text views were located by tag, so their tags are cleared after mapping.
        this.titleText.setTag(null);
        this.tvRate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((TaskStatisticsRuleSettingItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(TaskStatisticsRuleSettingItem Item) {
        this.mRuleSettingItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence rateText = null;
        // Read once into a local, so both getters below are called on the same item even if
        // setItem runs during the pass.
        TaskStatisticsRuleSettingItem ruleSettingItem = this.mRuleSettingItem;
        String rateName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves both values null, and null is then passed to both text views.
            if (ruleSettingItem != null) {
                rateText = ruleSettingItem.getRateText();
                rateName = ruleSettingItem.getRateName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, rateName);
            TextViewBindingAdapter.setText(this.tvRate, rateText);
        }
    }

}
