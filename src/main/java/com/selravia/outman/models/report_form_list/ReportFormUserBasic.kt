/*
 * Holds one report form's summary, read by Gson from the keys named in the annotations, and turns
 * its fields into display text. Each getter fills a localized template fetched through the App
 * singleton, so the application instance must exist before any of them is called; listener opens
 * the creator's contact details.
 */
package com.selravia.outman.models.report_form_list

import android.text.SpannableString
import android.view.View
import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.login.ContactDetail
import com.google.gson.annotations.SerializedName

/**
 * 汇报表单基础信息
 */
data class ReportFormUserBasic(

    @SerializedName("createUserId")
    var createUserId: Long = 0,
    @SerializedName("reportingFormOperateId")
    var reportingFormOperateId: Long? = 0,
    @SerializedName("formResultId")
    var formResultId: Long? = 0,
    @SerializedName("reporterDptNames")
    var reporterDptNames: String = "",
    @SerializedName("serialNumber")
    var serialNumber: String = "",
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("operateType")
    var operateType: Int? = 0,
    @SerializedName("reportingFormId")
    var reportingFormId: Long? = 0,
    @SerializedName("id")
    var id: Long? = 0,
    @SerializedName("reporterName")
    var reporterName: String? = "",
    var hasEvaluation: Boolean = false,
    var isMark: Boolean = false,
    @SerializedName("status") var status: Int = 0 //汇报状态
) {
    fun getReportFormName() = App.getInstance().getString(R.string.RecordName_f, name)

    fun getReportFormSN() = App.getInstance().getString(R.string.RedordNumber_f, serialNumber)

    fun getReportPeople(): SpannableString {
        // A null reporterName is replaced by an empty string, so the template never shows the text
        // null.
        val filledStr: String = App.getInstance().getString(R.string.Recorder_f, reporterName ?: "")
        // 着色范围到全角冒号为止（含冒号）
        val indexOf = filledStr.indexOf("：") + 1
        // With a template that formats to "Recorder：X", the colon sits at index 8, so the first 9
        // characters are colored. If there is no full-width colon, indexOf returns -1 and the
        // length becomes 0. The Long literal is converted with toInt to get an opaque ARGB Int.
        return filledStr.createColoredText(0xff3c8ff1.toInt(), indexOf)
    }

    fun getReportPeopleDepartMent() = App.getInstance().getString(R.string.Recorder_department_f, reporterDptNames)

    fun getReportDate() = App.getInstance().getString(R.string.CompleteDate_f, createTime)

    /**
     * Only status 1 and 3 count as complete. The default 0 and any other value, such as 2, give
     * false.
     */
    val statusComplete: Boolean
        get() = status == 1 || status == 3

    /**
     * One listener is built for each instance. The clicked view's context must be a BaseActivity,
     * or the cast throws. Because it is declared in the class body, it is left out of the data
     * class's equals and copy.
     */
    val listener = View.OnClickListener {
        ContactDetail.fetchUserDetail(createUserId, it.context as BaseActivity)
    }

}
