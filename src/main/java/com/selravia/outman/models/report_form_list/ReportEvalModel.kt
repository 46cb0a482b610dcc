package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName

/**
 * 满意度评价 of a report: the chosen label, score, comment and images (comma-joined urls).
 */
data class ReportEvalModel(
    @SerializedName("labelId")
    val labelId: Long? = null,
    @SerializedName("score")
    var score: Float? = null,
    @SerializedName("evaluationContent")
    val evaluationContent: String? = "",
    @SerializedName("imgUrls")
    val imgUrls: String? = null,
    @SerializedName("operateLabelList")
    val operateLabelList: List<OperateLabel>? = null
) {
    /** True when shown inside a report's list, where it is read-only. */
    var inRlV: Boolean = false

    data class OperateLabel(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("labelName")
        val labelName: String = ""
    )
}
