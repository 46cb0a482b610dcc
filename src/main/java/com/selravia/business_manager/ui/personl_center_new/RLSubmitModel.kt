package com.selravia.business_manager.ui.personl_center_new

import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo
import com.google.gson.annotations.SerializedName

/**
 * Body of ApiService.shopRankList: order (1 highest first, 2 reversed), period (1 yesterday,
 * 2 today), area, shop type (0 all) and the shop asked about, with the page.
 */
@Keep
class RLSubmitModel(
    @SerializedName("orderType")
    var orderType: Int = 1,
    @SerializedName("dateType")
    var dateType: Int = 1,
    @SerializedName("areaId")
    var areaId: Long? = null,
    @SerializedName("shopId")
    var shopId: Long? = null
) : SelraviaPageInfo() {
    @SerializedName("shopType")
    var shopType: Int = 0
}
