package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * A brand the user may see statistics for.
 */
data class UserBrandOutsItem(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("brandName")
    val brandName: String? = null
)
