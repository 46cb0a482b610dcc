/*
 * Department name and id; the JSON key "dptId" fills relateDptId.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class PlanCountDPItem(
    @SerializedName("dptName")
    val dptName: String = "",
    @SerializedName("dptId")
    val relateDptId: Long? = 0
)
