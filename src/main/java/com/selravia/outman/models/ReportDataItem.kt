/*
 * Gson-mapped report row whose computed properties turn counts into a rounded-up completion
 * percentage and epoch-second strings into whole-hour labels.
 */
package com.selravia.outman.models

import com.selravia.business_manager.utils.DateUtils2
import com.google.gson.annotations.SerializedName
import kotlin.math.ceil

data class ReportDataItem(
    @SerializedName("auditCount")
    val auditCount: Int = 0,
    @SerializedName("workStatus")
    val workStatus: Int = 0,
    @SerializedName("submitCount")
    val submitCount: Int = 0,
    @SerializedName("submitEndTime")
    val submitEndTime: String = "",
    @SerializedName("auditEndTime")
    val auditEndTime: String = "",
    @SerializedName("noSubmitCount")
    val noSubmitCount: Int = 0,
    @SerializedName("workConfigId")
    val workConfigId: Long = 0,
    @SerializedName("workName")
    val workName: String = "",
    @SerializedName("finishRatio")
    val finishRatio :Int = 0
) {

    /**
     * Rounds up: auditCount 1 with submitCount 2 and noSubmitCount 1 gives 33.33, so 34. With a
     * zero total, the double division yields NaN, which becomes 0, or Infinity, which becomes
     * Int.MAX_VALUE.
     */
    val completedPer: Int
        get() =   ceil(auditCount * 100.0 / (submitCount + noSubmitCount)).toInt()

    /**
     * The string holds seconds and is multiplied by 1000 for milliseconds. Minutes always show as
     * 00, and the empty default makes toLong throw.
     */
    val subFormatTime: String
        get() = "${DateUtils2.formatTime(submitEndTime.toLong() * 1000, "HH")}:00"

    val auditFormatEndTime: String
        get() = "${DateUtils2.formatTime(auditEndTime.toLong() * 1000, "HH")}:00"


}
