/*
 * Holds one day's received and finished counts, parsed by Gson.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters default, so absent JSON keys keep zero or empty.
 */
data class DayReportListItem(
    @SerializedName("dayReceivedRectificationNum")
    val dayReceivedRectificationNum: Int = 0,
    @SerializedName("dayReceivedReportNum")
    val dayReceivedReportNum: Int = 0,
    @SerializedName("dayFinishedRectificationNum")
    val dayFinishedRectificationNum: Int = 0,
    @SerializedName("dayTime")
    val dayTime: String = ""
)
