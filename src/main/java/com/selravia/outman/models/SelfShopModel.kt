/*
 * Wraps the shop list that is read from, or written to, the key shopArray.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class SelfShopModel(
        @SerializedName("shopArray")
        val shopArray: ArrayList<ShopItem>
)
