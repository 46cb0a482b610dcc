package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.personl_center_new.models.ShopLevelRank;

/**
 * Base binding for a shop rank row. It carries two variables: the ShopLevelRank and a rank id.
 */
public abstract class ShopLevelRankBaseBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final LinearLayout rankLayout;
    public final TextView rankNameView;
    public final TextView rankScoreView;
    public final TextView rankPositionView;
    public final TextView rankLevelView;
    public final ImageView rankBadgeView;
    protected ShopLevelRank mShopLevelRank;
    /**
     * A boxed Long, so null means no id is set. It has no accessor here and is reached only from
     * subclasses.
     */
    protected Long mRankId;

    protected ShopLevelRankBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , LinearLayout rankLayout
        , TextView rankNameView
        , TextView rankScoreView
        , TextView rankPositionView
        , TextView rankLevelView
        , ImageView rankBadgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.rankLayout = rankLayout;
        this.rankNameView = rankNameView;
        this.rankScoreView = rankScoreView;
        this.rankPositionView = rankPositionView;
        this.rankLevelView = rankLevelView;
        this.rankBadgeView = rankBadgeView;
    }

    /**
     * Null until a subclass sets the rank.
     */
    public ShopLevelRank getShopLevelRank() {
        return mShopLevelRank;
    }

}
