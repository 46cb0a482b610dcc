/*
 * Gson-parsed reply carrying slogan models; the list may be null.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class SloganOutList(
    @SerializedName("sloganOutList")
    val sloganOutList: List<IndexSloganModel>? = null
)
