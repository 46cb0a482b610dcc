package com.selravia.outman.models.acci_rep

import com.selravia.outman.models.report_form_list.ReportFormDetailItem
import com.google.gson.annotations.SerializedName

/**
 * @description 事故报告请求数据格式
 */
data class ARSData(
    @SerializedName("reportingFormOperateId")
    var reportingFormOperateId: Long? = 0,
    @SerializedName("id")
    var id: Long? = 0,
    @SerializedName("formResultId")
    var formResultId: Long? = 0,
    @SerializedName("unionMenuId")
    var unionMenuId: Long? = 0,
    @SerializedName("formDetail")
    var formDetail: List<ReportFormDetailItem>?,
    @SerializedName("status")
    var status: Int = 0
)
