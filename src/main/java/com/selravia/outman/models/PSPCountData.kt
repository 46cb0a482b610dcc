package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 *  日期计划日历统计
 */
data class PSPCountData(
        @SerializedName("dptName") val dptName: String = "",
        @SerializedName("relateDptId") val relateDptId: Long = 0,
        @SerializedName("planCountList") val planCountList: List<PlanCountListItem>?
)
