package com.selravia.outman.models.report_form_list

import com.selravia.business_manager.ui.table_rvr_dre.PlanLogListItem
import com.google.gson.annotations.SerializedName

/**
 * A common form with its components, filled in for one object (unionId of unionType); once
 * reported it also carries the report's basic information, log and review state. id is the local
 * draft row.
 */
data class CommonFormData(
    @SerializedName("formId")
    val formId: Long = 0,
    @SerializedName("formComponents")
    val formComponents: ArrayList<ReportFormDetailItem>? = null,
    @SerializedName("parentFormId")
    val parentFormId: Long? = null,
    @SerializedName("unionId")
    val unionId: Long = 0,
    @SerializedName("unionType")
    val unionType: Int = 0,
    @SerializedName("formName")
    val formName: String = "",
    @SerializedName("reportId")
    val reportId: Long = 0,
    @SerializedName("reporterName")
    val reporterName: String = "",
    @SerializedName("reporterDptName")
    val reporterDptName: String = "",
    @SerializedName("checkDate")
    val checkDate: String = "",
    @SerializedName("serialNumber")
    val serialNumber: String = "",
    @SerializedName("statisticsPromptTemplate")
    val statisticsPromptTemplate: String = "",
    @SerializedName("planLogList")
    val planLogList: List<PlanLogListItem>? = null,
    @SerializedName("reportReviewStatus")
    val reportReviewStatus: Int = 0
) {
    var id: Long = 0

    /** The report's basic information row. */
    fun asReportFormUserBasic() = ReportFormUserBasic(
        id = reportId,
        name = formName,
        serialNumber = serialNumber,
        createTime = checkDate,
        reporterName = reporterName,
        reporterDptNames = reporterDptName
    )

    /**
     * The local draft. As in ReportFormDetailItem, the id is set after the components are added.
     */
    fun asCommonFormDataBox(): CommonFormDataBox {
        val box = CommonFormDataBox()
        box.formId = formId
        box.formName = formName
        box.parentFormId = parentFormId
        box.unionId = unionId
        box.unionType = unionType
        box.reportId = reportId
        box.reporterName = reporterName
        box.reporterDptName = reporterDptName
        box.checkDate = checkDate
        box.serialNumber = serialNumber
        formComponents?.forEach {
            box.reportFormItem.add(it.asReportFormDetailItemBox())
        }
        box.id = id
        return box
    }
}
