/*
 * Colours the text of a rank row from a ShopLevelRank. When isShopUser is true, tvName,
 * tvAbilityNumber, tvRankNum and tvRankChange all get the white colour; otherwise they get
 * text_light_dark_main. setRank, or setVariable with id 9, stores the model and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x4. executeBindings clears the flags under the lock and
 * recolours the four views if either bit was set. setRankNum, reached through id 13, only stores
 * its Long in mRankId, so by itself it does not cause the views to be rewritten.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.personl_center_new.models.ShopLevelRank;

public class ShopLevelRankBinding extends ShopLevelRankBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 are the two views found by id. mapBindings is given size 7 to cover slots
        // 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank_num_d, 5);
        sViewsWithIds.put(R.id.iv_abilityNumber, 6);
    }

    public ShopLevelRankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShopLevelRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            );
        // Only these five views have their tags cleared. The ImageViews from slots 5 and 6 are
        // left as they are.
        this.llRankItem.setTag(null);
        this.tvName.setTag(null);
        this.tvAbilityNumber.setTag(null);
        this.tvRankNum.setTag(null);
        this.tvRankChange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x4, not 0x2. The 0x5 mask in executeBindings pairs
                // it with the 0x1 bit from setRank.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted: 9 for the rank model and 13 for the rank number. Any other id
        // returns false.
        if (9 == variableId) {
            setRank((ShopLevelRank) variable);
        }
        else if (13 == variableId) {
            // The cast expects a Long, so a value of another type for id 13 throws
            // ClassCastException; null passes through.
            setRankNum((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRank(ShopLevelRank Rank) {
        this.mShopLevelRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setRankNum(Long RankNum) {
        // Stores the value only: it sets no dirty bit, sends no property notification and requests
        // no rebind.
        this.mRankId = RankNum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setRank call that arrives mid-pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selravia.business_manager.ui.personl_center_new.models.ShopLevelRank rank = mShopLevelRank;
        boolean rankIsShopUser = false;
        int cRankIsShopUserRColorWhiteRColorTextLightDarkMain = 0;
        int cRankIsShopUserRColorWhiteRColorTextLightDarkMain2 = 0;
        int cRankIsShopUserRColorWhiteRColorTextLightDarkMain3 = 0;
        int cRankIsShopUserRColorWhiteRColorTextLightDarkMain4 = 0;

        // Passes when either setRank's bit 0x1 or invalidateAll's bit 0x4 is set. For example,
        // flags 0x1 give 0x1 & 0x5 = 0x1, so the views are recoloured.
        if ((dirtyFlags & 0x5L) != 0) {


            if((dirtyFlags & 0x5L) != 0) {
                // A null rank keeps isShopUser false, so all four views get text_light_dark_main.
                if(rank != null) {
                    // read rank.isShopUser
                    rankIsShopUser = rank.isShopUser();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    // Marks the chosen colour branch in the local copy with one bit per view.
                    // Nothing reads these bits back later in this pass.
                    if(rankIsShopUser) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }
                // read rank.isShopUser ? @color/white : @color/text_light_dark_main
                cRankIsShopUserRColorWhiteRColorTextLightDarkMain = ((rankIsShopUser) ? (ViewDataBinding.getColorFromResource(this.tvRankChange, R.color.white)) : (ViewDataBinding.getColorFromResource(this.tvRankChange, R.color.text_light_dark_main)));
                // read rank.isShopUser ? @color/white : @color/text_light_dark_main
                cRankIsShopUserRColorWhiteRColorTextLightDarkMain2 = ((rankIsShopUser) ? (ViewDataBinding.getColorFromResource(this.tvRankNum, R.color.white)) : (ViewDataBinding.getColorFromResource(this.tvRankNum, R.color.text_light_dark_main)));
                // read rank.isShopUser ? @color/white : @color/text_light_dark_main
                cRankIsShopUserRColorWhiteRColorTextLightDarkMain3 = ((rankIsShopUser) ? (ViewDataBinding.getColorFromResource(this.tvAbilityNumber, R.color.white)) : (ViewDataBinding.getColorFromResource(this.tvAbilityNumber, R.color.text_light_dark_main)));
                // read rank.isShopUser ? @color/white : @color/text_light_dark_main
                cRankIsShopUserRColorWhiteRColorTextLightDarkMain4 = ((rankIsShopUser) ? (ViewDataBinding.getColorFromResource(this.tvName, R.color.white)) : (ViewDataBinding.getColorFromResource(this.tvName, R.color.text_light_dark_main)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each colour was resolved through the view it is applied to, so each value uses that
            // view's context. Apart from that, the four values come from the same isShopUser test.
            this.tvName.setTextColor(cRankIsShopUserRColorWhiteRColorTextLightDarkMain4);
            this.tvAbilityNumber.setTextColor(cRankIsShopUserRColorWhiteRColorTextLightDarkMain3);
            this.tvRankNum.setTextColor(cRankIsShopUserRColorWhiteRColorTextLightDarkMain2);
            this.tvRankChange.setTextColor(cRankIsShopUserRColorWhiteRColorTextLightDarkMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
