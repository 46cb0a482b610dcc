/*
 * Binds one execution-statistics entry to a row. A ring progress bar shows the completed
 * percentage, and four text views show an overtime label, the name, a today_work count and a
 * yiwancheng count. setItem, or setVariable with id 9, stores the entry, marks bit 0x1 and
 * requests a rebind. executeBindings takes and clears the dirty bits under the lock, builds
 * strings from the entry's counts and string resources, picks a color from the overtime count, and
 * writes every view in one batch. Bit 0x2 from invalidateAll forces that batch even when no entry
 * was set.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.ExeDataItem;

public class ExeDataItemBinding extends AbstractExeDataItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new android.util.SparseIntArray();
        // ll_end_time has no binding tag, so it is found by id and placed at slot 6 of the
        // seven-slot array.
        viewIdsMap.put(R.id.ll_end_time, 6);
    }

    private final android.widget.RelativeLayout rootLayout;
    private final com.selravia.outman.view.RingProgressBar progressBar;
    /**
     * Starts with every bit set. The constructor's invalidateAll reduces it to the refresh bit
     * 0x2.
     */
    private long dirtyFlags = -1L;

    public ExeDataItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIdsMap));
    }

    private ExeDataItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The progress bar is held in this class rather than in the base class, and only
        // executeBindings writes to it.
        this.progressBar = (com.selravia.outman.view.RingProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.resultText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((com.selravia.outman.models.ExeDataItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ExeDataItem Item) {
        this.exeDataItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.selravia.outman.models.ExeDataItem item = exeDataItem;
        int itemCompletedPer = 0;
        java.lang.String itemOvertimeCount = null;
        java.lang.String itemInstanceCountMRootResourcesGetStringStringResImageSlideResources = null;
        int itemOvertimeCashierInputValueLYellowOvertimeTextColorGreenOvertimeTextColorGreenTextColorCashierInputValueDescription = 0;
        java.lang.String itemName = null;
        int itemCompleteCount = 0;
        boolean itemOvertimeGT0 = false;
        java.lang.String resultTextCompleteCount = null;
        int itemOvertime = 0;
        int itemInstanceCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // If the entry is null, the counts stay 0 and the name stays null. The bar then shows
            // 0, and each count label reads as its resource text followed by 0.
            if (item != null) {
                // read item.completedPer
                itemCompletedPer = item.getCompletedPer();
                // read item.overtimeCount
                itemOvertime = item.getOvertimeCount();
                // read item.instanceCount
                itemInstanceCount = item.getInstanceCount();
                // read item.name
                itemName = item.getName();
                // read item.completeCount
                itemCompleteCount = item.getCompleteCount();
            }
            // The trailing space separates the number from the time_out text appended below. For
            // example, 3 overtime tasks give "3 " followed by that text.
            itemOvertimeCount = itemOvertime + " ";
            itemOvertimeGT0 = itemOvertime > 0;
            // Concatenation appends the int directly, so 12 instances give the today_work text
            // followed by 12 with no separator.
            itemInstanceCountMRootResourcesGetStringStringResImageSlideResources = timeText.getResources().getString(R.string.today_work) + itemInstanceCount;
            resultTextCompleteCount = resultText.getResources().getString(R.string.yiwancheng) + itemCompleteCount;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemOvertimeGT0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Any overtime count above zero turns the label progress_red. Zero or a negative count
            // keeps text_color_hint.
            int resId = itemOvertimeGT0 ? R.color.progress_red : R.color.text_color_hint;

            itemOvertimeCashierInputValueLYellowOvertimeTextColorGreenOvertimeTextColorGreenTextColorCashierInputValueDescription = ViewDataBinding.getColorFromResource(nameText, resId);

            // The time_out text is appended after the color choice, so the label ends with it even
            // when the count is 0.
            itemOvertimeCount += nameText.getResources().getString(R.string.time_out);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBar.setProgress(itemCompletedPer);
            // nameText receives the overtime label and statusText receives the entry's name. Keep
            // this pairing in mind when editing the layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemOvertimeCount);
            this.nameText.setTextColor(itemOvertimeCashierInputValueLYellowOvertimeTextColorGreenOvertimeTextColorGreenTextColorCashierInputValueDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemInstanceCountMRootResourcesGetStringStringResImageSlideResources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, resultTextCompleteCount);
        }
    }
}
