/*
 * Gson-parsed reply whose list holds public-opinion rows; it may be null.
 */
package com.selravia.outman.models.enterprise

import com.google.gson.annotations.SerializedName

data class OpinionListModel(
    @SerializedName("list")
    val list: List<OpinionListItem>? = null
)
