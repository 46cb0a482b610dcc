package com.selravia.business_manager.ui.personl_center_new.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A page of the ability ranking.
 */
@Keep
data class ShopLevelRankListBean(
    @SerializedName("shopLevelRankList")
    val shopLevelRankList: List<ShopLevelRank>? = null
)
