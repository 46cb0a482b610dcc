package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's patrol reports, with the counts shown on the tabs.
 */
data class MyPatrolShopReportModel(
    @SerializedName("recityingMyReportNum")
    val recityingMyReportNum: Int? = null,
    @SerializedName("recitiedMyReportNum")
    val recitiedMyReportNum: Int? = null,
    @SerializedName("totalMyReportNum")
    val totalMyReportNum: Int? = null,
    @SerializedName("myReportList")
    val myReportList: List<MyReportListItem>? = null
)
