/*
 * Binds one day cell of a department plan to a layout. The day text goes to titleText, and whether
 * that day is today picks the text color and background. setItem, or setVariable with id 9, stores
 * the item, sets a dirty bit and asks for a rebind. executeBindings snapshots and clears the bits
 * under the lock, reads the item and writes the title view. Of the four mapped views, the
 * background view and the sub-list are only handed to the base class and get no values here.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.dp_manager.DeptPlanItem;

public class DeptPlanItemBinding extends AbstractDeptPlanBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new android.util.SparseIntArray();
        // These two views have no binding tag, so mapBindings finds them by id and stores them at
        // slots 2 and 3.
        viewIdsMap.put(R.id.rv_sub_list, 2);
        viewIdsMap.put(R.id.bg, 3);
    }

    private final android.widget.RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full refresh. The value -1 holds all bits set until
     * invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    public DeptPlanItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIdsMap));
    }

    private DeptPlanItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.view.View) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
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
            setItem((com.selravia.outman.activity.dp_manager.DeptPlanItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(DeptPlanItem Item) {
        this.deptPlanItem = Item;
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
        boolean isToday = false;
        com.selravia.outman.activity.dp_manager.DeptPlanItem item = this.deptPlanItem;
        int isSelectedItemTextColorColorCompat = 0;
        String itemDay = null;
        Drawable isTodayBgDrawable = null;
        // With a null item, the day stays null and isToday stays false, so the cell gets no text,
        // the text_dark_main color and no background.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.day
                itemDay = item.getDay();
                // read item.isToday
                isToday = item.isToday();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isToday) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // only today's cell gets a background
            isTodayBgDrawable = isToday ? androidx.appcompat.content.res.AppCompatResources.getDrawable(titleText.getContext(),
                    R.drawable.red_bacg2) : null;
            // Colors are resolved through titleText's context. For example, true gives the white
            // color over the red_bacg2 drawable, while false gives text_dark_main with no
            // background.
            isSelectedItemTextColorColorCompat = isToday ?
                    getColorFromResource(titleText, R.color.white) :
                    getColorFromResource(titleText, R.color.text_dark_main);


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDay);
            this.titleText.setTextColor(isSelectedItemTextColorColorCompat);
            // Passing null here removes any background left on this view by an earlier binding of
            // a today item.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, isTodayBgDrawable);
        }
    }
}
