package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Wraps the checkFormList array of form summaries that Gson reads.
 */
data class CheckFormModel(
    @SerializedName("checkFormList")
    val checkFormList: ArrayList<FormSummaryItem>
)
