/*
 * Gson result holding a shop list, read from either the shopList or shopArray key.
 */
package com.selravia.business_manager.ui.filter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PithyShopListOut {
    @SerializedName(value = "shopList", alternate = ["shopArray"])
    var shopList: List<PithyShopVo>? = null
}
