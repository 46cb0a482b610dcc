/*
 * setItem, or setVariable with id 9, stores the item, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings copies and clears the bits under the lock and
 * writes the three texts when either bit is set. mapBindings fills twelve slots: the root, three
 * views found by binding tag at indices 1 to 3, and eight found by id at indices 4 to 11.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allen.library.CircleImageView;
import com.selravia.outman.models.AreaAverageActionListItem;
import com.selravia.outman.view.easytable.EasyTableView;

/**
 * Binds an AreaAverageActionListItem: tvRankNum shows rankNUm, timeText shows name and valueText
 * shows score. The check, bar and table views are exposed to callers but are not bound here.
 */
public class AreaAverageActionListItemBinding extends AreaAverageActionItemBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to binding indices 4 to 11 for the views that are located by id instead of
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.rl_bar, 4);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.fl_bar, 5);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_check_box, 6);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_check, 7);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_check_detail, 8);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_table, 9);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.etv, 10);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_goto_detail, 11);
    }
    // views
    private final RelativeLayout mRoot;
    /**
     * A value of -1 keeps hasPendingBindings true until the first pass; setItem adds 0x1 and
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public AreaAverageActionListItemBinding(DataBindingComponent bindingComponent, View root)
    {
        // 12 gives one slot for each index from 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
                // Overwrites a pending 0x1, but 0x2 alone still passes the 0x3 check.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so changes inside the item never trigger a rebind;
        // only setItem does.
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
        // Only id 9 is handled and other ids return false; a value of another type throws
        // ClassCastException on the cast.
        if (9 == variableId) {
            
            setItem((AreaAverageActionListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(AreaAverageActionListItem Item)
    {
        this.mItem = Item;
        synchronized(this) {
            // Set before requestRebind so the scheduled pass sees the new item.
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
            // Copy and clear happen under one lock, so a setItem made during the pass stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemScore = null;
        java.lang.String itemRankNUmObjectRankNUmString = null;
        com.selravia.outman.models.AreaAverageActionListItem item = this.mItem;
        java.lang.String itemName = null;
        int itemRankNUm = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, rankNUm stays 0, so tvRankNum shows "0" while timeText and
                // valueText are cleared.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.score
                    itemScore = item.getScore();
                    // read item.rankNUm
                    itemRankNUm = item.rankNUm;
                }


                    // read ("") + (item.rankNUm)
                    itemRankNUmObjectRankNUmString = ("") + (itemRankNUm);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvRankNum, itemRankNUmObjectRankNUmString);
            TextViewBindingAdapter.setText(this.timeText, itemName);
            // All three texts are written together on every pass that has 0x1 or 0x2 set.
            TextViewBindingAdapter.setText(this.valueText, itemScore);
        }
    }


    private AreaAverageActionListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the superclass parameter order, not index order. bindings[10] is
            // the table view first, and bindings[1] comes last as tvRankNum.
            super(bindingComponent, root, 0
            , (EasyTableView) bindings[10]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[7]
            , (CircleImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to find the root and the three bound text
        // views.
        this.tvRankNum.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.timeText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
            // Schedules the first full bind right after construction.
            invalidateAll();
    }
}
