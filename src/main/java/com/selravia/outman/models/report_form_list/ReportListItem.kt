/*
 * Describes one row of the report form list, deserialized by Gson with non-null defaults for every
 * field, and Serializable so it can be passed between Android components. statusSpStr derives the
 * row's status label from status together with operateType.
 */
package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/***
 * des 汇报表单列表
 */
data class ReportListItem(

    @SerializedName("createUserId")
    val createUserId: Long = 0,
    @SerializedName("reportingFormOperateId")
    val reportingFormOperateId: Long = 0, //汇报表单提交id
    @SerializedName("formResultId")
    val formResultId: Long = 0, //汇报表单结果id
    @SerializedName("reporterDptNames")
    val reporterDptNames: String = "", //汇报人部门名称
    @SerializedName("serialNumber")
    val serialNumber: String = "", //汇报表编号
    @SerializedName("createTime")
    val createTime: String = "", //创建时间
    @SerializedName("name")
    val name: String = "", //表单名
    @SerializedName("operateType")
    val operateType: Int = 0, //汇报表单提交类型
    @SerializedName("reportingFormId")
    val reportingFormId: Long = 0, //汇报表单Id
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("reporterName")
    val reporterName: String = "", //汇报人
    @SerializedName("status")
        var status: Int = 0
) : Serializable {
    /**
     * This is recomputed on every read rather than stored, so the text follows any later change to
     * the mutable status.
     */
    val statusSpStr: CharSequence
        get() {
            return getStatusDesStr(status,operateType)
        }
}
