/*
 * Holds shop items that Gson reads from either a shopVos or shopList key.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class CCShopModel(
        @SerializedName(value = "shopVos", alternate = arrayOf("shopList"))
        val shopVos: ArrayList<ShopItem>)
