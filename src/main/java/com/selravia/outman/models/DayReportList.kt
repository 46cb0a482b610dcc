/*
 * Gson wrapper holding the daily report list, which may be null.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class DayReportList(
    @SerializedName("dayReportList")
    val dayReportList: List<DayReportListItem>?
)
