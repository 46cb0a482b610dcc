/*
 * Binds one plan log entry to a row. The time, real name, node type and time-consumed strings go
 * to four text views, and a divider is hidden for the last entry. setItem, or setVariable with id
 * 9, stores the entry, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears
 * the bits under the lock, reads the entry's getters and writes all five views. The constructor
 * maps seven slots, taking the row layout by id and the rest by binding tags, then invalidates so
 * the first pass runs.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.table_rvr_dre.PlanLogListItem;

public class PlanLogItemBinding extends AbstractPlanLogItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new android.util.SparseIntArray();
        // ll_row has no binding tag, so it is found by id and put at slot 6.
        viewIdsMap.put(R.id.ll_row, 6);
    }

    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View dividerView;
    /**
     * Bit 0x1 marks a new entry and bit 0x2 a full refresh. The value -1 keeps all bits set until
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PlanLogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIdsMap));
    }

    private PlanLogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The divider is kept in this class because only executeBindings changes its visibility.
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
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
            setItem((com.selravia.business_manager.ui.table_rvr_dre.PlanLogListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(PlanLogListItem Item) {
        this.planLogListItem = Item;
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
        java.lang.CharSequence itemTimeConsumingStr = null;
        java.lang.CharSequence itemRealName = null;
        java.lang.CharSequence itemNodeTypeStr = null;
        java.lang.CharSequence itemTimeStr = null;
        com.selravia.business_manager.ui.table_rvr_dre.PlanLogListItem item = this.planLogListItem;
        int itemGoneVisible = 0;
        boolean itemIsLast = false;

        // A null entry leaves the texts null and isLast false, so the divider stays visible.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.timeConsumingStr
                itemTimeConsumingStr = item.getTimeConsumingStr();
                // read item.realName
                itemRealName = item.getRealName();
                // read item.nodeTypeStr
                itemNodeTypeStr = item.getNodeTypeStr();
                // read item.timeStr
                itemTimeStr = item.getTimeStr();
                // read item.isLast
                itemIsLast = item.isLast();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsLast) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // GONE, unlike INVISIBLE, also removes the divider's space. For example, in a list of
            // three rows the last row shows no divider and the first two show one.
            itemGoneVisible = itemIsLast ? android.view.View.GONE : android.view.View.VISIBLE;

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.dividerView.setVisibility(itemGoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemRealName);
            // contentText shows the real name and nameText shows the node type, so match values to
            // views by this code, not by the view names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemNodeTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, itemTimeConsumingStr);
        }
    }
}
