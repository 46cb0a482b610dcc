package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName

/**
 * Unhandled report count of one workbench menu.
 */
data class UnHandleNumData(
    @SerializedName("unionMenuId")
    val unionMenuId: Long = 0,
    @SerializedName("num")
    val num: Int = 0
)
