/*
 * Holds an ability form's report as Gson reads it, with the result name and one AbilitySubFormKind
 * per kind on top of the usual report fields. asReportVo copies only the shared header and rectify
 * fields into a ReportVo for the common report page, so resultName and resultKindArray are not
 * passed on and must be read from this object. asPatrolShopReportHeader goes through that
 * ReportVo, so the header can hold no more than ReportVo carries.
 */
package com.selravia.business_manager.ui.table_ability

import androidx.annotation.Keep
import com.selravia.business_manager.ui.table_rvr_dre.FormReportRectifyitem
import com.selravia.business_manager.ui.table_rvr_dre.PatrolShopReportHeader
import com.selravia.business_manager.ui.table_rvr_dre.ReportVo
import com.google.gson.annotations.SerializedName

/**
 * The report of an ability form: the report header fields, the overall result and one row per
 * kind.
 */
@Keep
data class AbilityReportVo(
    @SerializedName("reportID")
    val reportID: Long = 0,
    @SerializedName("shopID")
    val shopID: Long = 0,
    @SerializedName("checklistID")
    val checklistID: Long = 0,
    @SerializedName("patrolShopArrangeID")
    val patrolShopArrangeID: Long = 0,
    @SerializedName("shopownerID")
    val shopownerID: Long = 0,
    @SerializedName("inspectorID")
    val inspectorID: Long = 0,
    @SerializedName("shopName")
    val shopName: String = "",
    @SerializedName("shopownerName")
    val shopownerName: String = "",
    @SerializedName("checkDate")
    val checkDate: String = "",
    @SerializedName("inspectorName")
    val inspectorName: String = "",
    @SerializedName("inspectorPosition")
    val inspectorPosition: String = "",
    @SerializedName("checkDepartmentName")
    val checkDepartmentName: String = "",
    @SerializedName("summary")
    val summary: String = "",
    @SerializedName("shopType")
    val shopType: Int = 0,
    @SerializedName("reportProblemNum")
    val reportProblemNum: Int = 0,
    @SerializedName("reportReviewStatus")
    val reportReviewStatus: Int = 0,
    @SerializedName("formReportRectifyList")
    val formReportRectifyList: List<FormReportRectifyitem> = listOf(),
    @SerializedName("resultName")
    val resultName: String? = null,
    @SerializedName("resultKindArray")
    val resultKindArray: List<AbilitySubFormKind>? = null
) {
    /** The same report in the form the report page reads. */
    fun asReportVo(): ReportVo = ReportVo(
        reportID = reportID,
        shopID = shopID,
        checklistID = checklistID,
        patrolShopArrangeID = patrolShopArrangeID,
        shopownerID = shopownerID,
        inspectorID = inspectorID,
        shopName = shopName,
        shopownerName = shopownerName,
        checkDate = checkDate,
        inspectorName = inspectorName,
        inspectorPosition = inspectorPosition,
        checkDepartmentName = checkDepartmentName,
        summary = summary,
        reportProblemNum = reportProblemNum,
        reportReviewStatus = reportReviewStatus,
        formReportRectifyList = formReportRectifyList,
        shopType = shopType
    )

    /**
     * The header is built from asReportVo, so it gets only the fields copied there; a field added
     * to this class must also go into asReportVo to reach the header.
     */
    fun asPatrolShopReportHeader(): PatrolShopReportHeader = asReportVo().asPatrolShopReportHeader()
}
