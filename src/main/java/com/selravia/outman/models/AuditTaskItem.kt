/*
 * Models one audit work item read from JSON by Gson and turns its numeric string codes into
 * display text. workStatus picks both the styled label and which timestamp getFormatTime shows,
 * and a click listener opens the executing user's contact details. Every field has a default, so
 * Kotlin also generates a no-argument constructor.
 */
package com.selravia.outman.models

import android.text.SpannableString
import android.view.View
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.Utils
import com.selravia.business_manager.utils.styledText
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.outman.login.ContactDetail
import com.google.gson.annotations.SerializedName

data class AuditTaskItem(
    @SerializedName("workStatus")
    val workStatus: String = "",
    @SerializedName("exeUserId")
    val exeUserId: Long = 0L,
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("auditUserId")
    val auditUserId: String = "",
    @SerializedName("workTarget")
    val workTarget: String = "",
    @SerializedName("workResult")
    val workResult: String = "0",// 1-合格
    @SerializedName("auditUserName")
    val auditUserName: String = "",
    @SerializedName("serialNumber")
    val serialNumber: String = "",
    @SerializedName("submitEndTime")
    val submitEndTime: String = "",
    @SerializedName("auditEndTime")
    val auditEndTime: String = "",
    @SerializedName("submitTime")
    val submitTime: String = "",
    @SerializedName("auditTime")
    val auditTime: String = "",
    @SerializedName("exeUserName")
    val exeUserName: String = "",
    @SerializedName("dptName")
    val dptName: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("workType")
    val workType: String = "0",// 2-审核
    @SerializedName("description")
    val description: String = "",
    @SerializedName("title")
    val title: String = ""
) {

    /**
     * Maps workStatus to a label: 1 and 3 give the deadline text, 2 and 5 the submitted text, 4
     * the review outcome, anything else a dash. workStatus must parse as an integer, because toInt
     * throws NumberFormatException otherwise, including on the empty default.
     */
    fun getDescriptionStr(): SpannableString {
        return when (workStatus.toInt()) {
            1 -> styledText(App.getInstance().getString(R.string.submission_deadline))
            2 -> styledText(App.getInstance().getString(R.string.submited), 0xFF3C8FF1.toInt())
            3 -> styledText(App.getInstance().getString(R.string.submission_deadline))
            4 -> {
                // For status 4, a workType of 2 takes precedence, so workResult is only read for
                // other work types.
                if (workType.toInt() == 2) {
                    return styledText(App.getInstance().getString(R.string.reviewed_f, ""), 0xFF0AA70B.toInt())
                }
                return if (workResult.toInt() == 1)
                    styledText(App.getInstance().getString(R.string.AuditQualified), 0xFF0AA70B.toInt())
                else
                    styledText(App.getInstance().getString(R.string.AuditUnqualified), 0xFFE61614.toInt())
            }
            5 -> styledText(App.getInstance().getString(R.string.submited), 0xFF3C8FF1.toInt())
            else -> styledText("-")
        }
    }

    /**
     * Picks a time field with the same status mapping as getDescriptionStr, parses it as a Long
     * and multiplies it by 1000, so "60" becomes 60000 before it is formatted as HH:mm.
     */
    fun getFormatTime(): String {
        return when (workStatus.toInt()) {
            1 -> Utils.descriptiveData(submitEndTime.toLong() * 1000, "HH:mm")
            2 -> Utils.descriptiveData(submitTime.toLong() * 1000, "HH:mm")
            3 -> Utils.descriptiveData(submitEndTime.toLong() * 1000, "HH:mm")
            4 -> Utils.descriptiveData(auditTime.toLong() * 1000, "HH:mm")
            5 -> Utils.descriptiveData(submitTime.toLong() * 1000, "HH:mm")
            else -> "-"
        }
    }

    fun getExeUserNameStr(): SpannableString {
        return styledText(exeUserName, 0xFF3C8FF1.toInt())
    }

    /**
     * Being declared in the body, it is left out of equals, hashCode, toString and copy. The
     * clicked view's context must be a BaseActivity, or the cast throws.
     */
    val listener = View.OnClickListener { view ->
        ContactDetail.fetchUserDetail(exeUserId, view.context as BaseActivity)
    }
}
