package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * A third-party page: its address, title and the parameters to append to the address.
 */
data class ThirdDetailModel(
    @SerializedName("href")
    val href: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("params")
    val params: List<ParamsItem>? = null
)
