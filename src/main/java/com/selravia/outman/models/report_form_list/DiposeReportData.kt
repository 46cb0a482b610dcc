package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName

/**
 * One page of reports to handle.
 */
data class DiposeReportData(
    @SerializedName("resultOutList")
    val resultOutList: List<DisposeListItem>? = null
)
