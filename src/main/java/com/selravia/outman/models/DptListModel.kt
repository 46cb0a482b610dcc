package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Department list reply; the pickers also fill it with templates or users mapped to ShopItem.
 */
data class DptListModel(
    @SerializedName("dptList")
    val dptList: ArrayList<ShopItem> = arrayListOf()
)
