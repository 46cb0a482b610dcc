package com.selravia.business_manager.ui.personl_center_new.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One shop of the ability ranking: its average score (null when not scored), rank and change in
 * rank since the period before (null when unknown); isShopUser marks the user's own shop.
 */
@Keep
data class ShopLevelRank(
    @SerializedName("shopId")
    val shopId: Long = 0,
    @SerializedName("shopName")
    val shopName: String = "",
    @SerializedName("abilityNumber")
    val abilityNumber: Float? = null,
    @SerializedName("rank")
    val rank: Int? = null,
    @SerializedName("rankChange")
    val rankChange: Int? = null,
    @SerializedName("isShopUser")
    val isShopUser: Boolean = false
)
