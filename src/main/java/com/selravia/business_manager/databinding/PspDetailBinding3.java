/*
 * Binds a PSPDetailData to a detail screen. setPspDetailData stores the data, sets dirty bit 0x1
 * and schedules a rebind. executeBindings then reads four formatted strings and hands each one,
 * with one of the four SuperTextView rows, to ImageLoader.setSuperTextText. The toolbar, container
 * and add-table views are located but never written. The setter and the rebind pass share
 * mDirtyFlags under synchronized(this).
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravia.imageloader.ImageLoader;
import com.selravia.business_manager.food_safty.R;

public class PspDetailBinding3 extends AbstractPspDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // toolbar, ll_container and iv_add_table are located by id into slots 5, 6 and 7 of the
        // eight-slot array. Slots 1 to 4 hold the four SuperTextViews.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.ll_container, 6);
        sViewsWithIds.put(com.selravia.business_manager.food_safty.R.id.iv_add_table, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1: pspDetailData changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public PspDetailBinding3(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PspDetailBinding3(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slot 7 (iv_add_table) is cast to TextView and becomes addTable. That id must therefore
        // name a TextView or a subclass of it, or the cast fails at construction.
        super(
                bindingComponent, root, 0, (android.widget.TextView) bindings[7], (android.widget.LinearLayout) bindings[6], (com.allen.library.SuperTextView) bindings[2], (com.allen.library.SuperTextView) bindings[4], (com.allen.library.SuperTextView) bindings[1], (com.allen.library.SuperTextView) bindings[3], (com.selravia.business_manager.base_classes.SelraviaToolBar) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Tags are cleared only on the root and the four bound SuperTextViews. The three views
        // located by id are left as they are.
        this.planDate.setTag(null);
        this.remindType.setTag(null);
        this.shopName.setTag(null);
        this.planDateTime.setTag(null);

        setRootTag(root);
        // The first pass runs with flags of 2, which passes the 0x3 test. If no data has been set,
        // it writes null to all four rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setPspDetailData((com.selravia.outman.models.PSPDetailData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPspDetailData(@Nullable com.selravia.outman.models.PSPDetailData PspDetailData) {
        this.pspDetailData = PspDetailData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 4 is notified, then the rebind is requested. The rows update only when
        // executeBindings runs.
        notifyPropertyChanged(4);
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
            // Reading and zeroing the flags together under the lock keeps a setter call made
            // during the pass from being lost, since that call sets 0x1 again and requests a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pspDetailDataPlanDateFormat = null;
        java.lang.String pspDetailDataRemindTypeStr = null;
        java.lang.String pspDetailDataShopName = null;
        java.lang.String pspDetailDataPlanDateTimeStr = null;
        com.selravia.outman.models.PSPDetailData PspDetailData = this.pspDetailData;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null PSPDetailData leaves all four strings null, and each row is still written
            // with null.
            if (PspDetailData != null) {
                // read pspDetailData.planDateFormat
                pspDetailDataPlanDateFormat = PspDetailData.getPlanDateFormat();
                // read pspDetailData.remindTypeStr
                pspDetailDataRemindTypeStr = PspDetailData.getRemindTypeStr();
                // read pspDetailData.shopName
                pspDetailDataShopName = PspDetailData.getShopName();
                // read pspDetailData.planDateTimeStr
                pspDetailDataPlanDateTimeStr = PspDetailData.getPlanDateTimeStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.setSuperTextText(this.planDate, pspDetailDataPlanDateFormat);
            ImageLoader.setSuperTextText(this.remindType, pspDetailDataRemindTypeStr);
            ImageLoader.setSuperTextText(this.shopName, pspDetailDataShopName);
            ImageLoader.setSuperTextText(this.planDateTime, pspDetailDataPlanDateTimeStr);
        }
    }
}
