/*
 * Holds the views of one rank row (two images, a container and four texts), the ShopLevelRank
 * shown and a rank id. A subclass sets both values and binds them into the views.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.personl_center_new.models.ShopLevelRank;

public abstract class ShopLevelRankBaseBinding extends ViewDataBinding {
    public final ImageView ivAbilityNumber;
    public final LinearLayout llRankItem;
    public final TextView tvName;
    public final TextView tvAbilityNumber;
    public final TextView tvRankNum;
    public final TextView tvRankChange;
    /**
     * Declared as an ImageView despite its tv prefix. Code that calls TextView methods on it will
     * not compile.
     */
    public final ImageView tvRankNumD;
    protected ShopLevelRank mShopLevelRank;
    /**
     * A boxed Long, so it may be null, and unboxing it while null throws NullPointerException.
     */
    protected Long mRankId;

    protected ShopLevelRankBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAbilityNumber
        , LinearLayout llRankItem
        , TextView tvName
        , TextView tvAbilityNumber
        , TextView tvRankNum
        , TextView tvRankChange
        , ImageView tvRankNumD
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAbilityNumber = ivAbilityNumber;
        this.llRankItem = llRankItem;
        this.tvName = tvName;
        this.tvAbilityNumber = tvAbilityNumber;
        this.tvRankNum = tvRankNum;
        this.tvRankChange = tvRankChange;
        this.tvRankNumD = tvRankNumD;
    }

    /**
     * Returns the rank item as stored, null until a subclass sets it.
     */
    public ShopLevelRank getItem() {
        return mShopLevelRank;
    }

}
