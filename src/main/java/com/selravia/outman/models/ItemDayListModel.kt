package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Per-day counts of one month, first day first.
 */
data class ItemDayListModel(
    @SerializedName("itemOut")
    val itemOut: ArrayList<ItemOutItem>? = null
)
