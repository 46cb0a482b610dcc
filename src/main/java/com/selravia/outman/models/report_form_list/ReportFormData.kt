package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName

/**
 * 汇报详情: the report's basic information, its filled-in form and its handling.
 */
data class ReportFormData(
    @SerializedName("userBasic")
    val userBasic: ReportFormUserBasic = ReportFormUserBasic(),
    @SerializedName("formDetail")
    val formDetail: List<ReportFormDetailItem>? = null,
    @SerializedName("handleOption")
    val handleOption: HandleOption = HandleOption(),
    @SerializedName("formId")
    val formId: Long = 0,
    @SerializedName("formResultId")
    val formResultId: Long = 0,
    @SerializedName("evaluationStaus")
    val evaluationStaus: Boolean = false
)
