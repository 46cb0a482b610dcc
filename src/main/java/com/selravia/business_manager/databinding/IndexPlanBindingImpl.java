package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravia.outman.models.IndexPlanItem;

/**
 * Binds one work-goal row (item_index_work_goal). View mode (thirdLayout) shows the shop, the
 * date range, the goal, the result and the finish rate; edit mode (firstLayout) shows the goal
 * title and an input bound two ways to todayFinishNumOBFiled, with the loaded count as its hint.
 * Dirty bits: 0x1 the input field changed, 0x2 item set, 0x4 full rebind.
 */
public class IndexPlanBindingImpl extends IndexPlanItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Every view is found by its tag: 1 the input, 2 the edit title, 3 to 5 the mode layouts and
    // 6 to 10 the texts. The root (rl_item) is slot 0.
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    /**
     * Writes what is typed back into item.todayFinishNumOBFiled. With no item or no field the
     * text is dropped.
     */
    private InverseBindingListener editTextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTextText = TextViewBindingAdapter.getTextString(editText);
            IndexPlanItem item = mIndexPlanItem;
            if (item != null) {
                ObservableField<String> todayFinishNum = item.getTodayFinishNumOBFiled();
                if (todayFinishNum != null) {
                    todayFinishNum.set(editTextText);
                }
            }
        }
    };

    public IndexPlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private IndexPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0: the item's todayFinishNumOBFiled.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[0]
        );
        this.editText.setTag(null);
        this.titleText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.rlItem.setTag(null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((IndexPlanItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(IndexPlanItem Item) {
        this.mIndexPlanItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTodayFinishNum((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTodayFinishNum(ObservableField<String> todayFinishNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexPlanItem item = mIndexPlanItem;
        ObservableField<String> itemTodayFinishNum = null;
        String itemTodayFinishNumGet = null;
        String itemTodayFinishNumStr = null;
        String itemTvGoalEditContentTitle = null;
        String itemShopName = null;
        String itemTvDateScope = null;
        String itemTvGoalContent = null;
        String itemTvGoalReuslt = null;
        String itemTvGoalRateStr = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The texts depend on the item alone, so a change of the input field skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemTodayFinishNumStr = item.getTodayFinishNumStr();
                    itemTvGoalEditContentTitle = item.getTvGoalEditContentTitle();
                    itemShopName = item.getShopName();
                    itemTvDateScope = item.getTvDateScope();
                    itemTvGoalContent = item.getTvGoalContent();
                    itemTvGoalReuslt = item.getTvGoalReuslt();
                    // The rate is kept in ten-thousandths, so 4568 shows as "45.68%".
                    itemTvGoalRateStr = String.format(java.util.Locale.getDefault(), "%.2f%%", item.getTvGoalRate() / 100f);
                }
            }
            if (item != null) {
                itemTodayFinishNum = item.getTodayFinishNumOBFiled();
            }
            // Moves the slot-0 listener to the current field; a null field leaves nothing observed.
            updateRegistration(0, itemTodayFinishNum);
            if (itemTodayFinishNum != null) {
                itemTodayFinishNumGet = itemTodayFinishNum.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.editText.setHint(itemTodayFinishNumStr);
            TextViewBindingAdapter.setText(this.titleText, itemTvGoalEditContentTitle);
            TextViewBindingAdapter.setText(this.firstText, itemShopName);
            TextViewBindingAdapter.setText(this.secondText, itemTvDateScope);
            TextViewBindingAdapter.setText(this.thirdText, itemTvGoalContent);
            TextViewBindingAdapter.setText(this.fourthText, itemTvGoalReuslt);
            TextViewBindingAdapter.setText(this.fifthText, itemTvGoalRateStr);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.editText, itemTodayFinishNumGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once, on the full rebind, so the watcher does not stack.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextAndroidTextAttrChanged);
        }
    }
}
