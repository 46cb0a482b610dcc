package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Repair search filters: repairmen, shops, status, report and repair dates, brand. */
@Keep
data class FindRepairWork(
    @SerializedName("executorIds") val executorIds: List<Long>?,
    @SerializedName("shopId") val shopId: List<Long>?,
    @SerializedName("shopStatus") val shopStatus: Int?,
    @SerializedName("reportDate") val reportDate: String?,
    @SerializedName("repairDate") val repairDate: String?,
    @SerializedName("brandId") val brandId: Long?
)
