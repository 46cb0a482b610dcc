/*
 * Request body for saving an evaluation of one report result, written by Gson under the
 * SerializedName keys; only the result id is needed to construct it.
 */
package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName

/**
 * The user's evaluation of a report result.
 */
data class SaveEvalSubmitModel(
    @SerializedName("reportingFormResultId")
    val reportingFormResultId: Long
) {
    @SerializedName("selectedLableId")
    var selectedLableId: Long? = null
    @SerializedName("evaluationContent")
    var evaluationContent: String = ""
    @SerializedName("imgUrls")
    var imgUrls: String = ""
    /**
     * Score is 5 unless the screen sets another value.
     */
    @SerializedName("score")
    var score: Float = 5f
}
