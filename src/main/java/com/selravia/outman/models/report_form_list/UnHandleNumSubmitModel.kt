package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName

/**
 * Asks for the unhandled report count of each of these workbench menus.
 */
data class UnHandleNumSubmitModel(
    @SerializedName("unionMenuIds")
    val unionMenuIds: List<Long>
)
