/*
 * Models one plan entry, with its shop, arrangee and forms, and formats its plan date for display.
 */
package com.selravia.outman.models

import android.text.TextUtils
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.outman.utils.NumberChecker
import com.google.gson.annotations.SerializedName

data class FormListItemData(
    @SerializedName("planDateTime")
    val planDateTime: String = "",
    val actualRemindTime: String = "",
    /**
     * 日程安排人名字
     */
    val arrangeeName: String = "",

    @SerializedName("shopName")
    val shopName: String = "",
    @SerializedName("formList")
    val formList: List<FormListItem>?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("shopId")
    val shopId: Long?,
    val frontPlanId: Long?,
    /**
     * 日程安排人id
     */
    val arrangeeId: Long?,

    @SerializedName("planDate")
    val planDate: String = "",
    @SerializedName("status")
    val status: Int?
) {

    fun getFormatDate(): String {
        // When NumberChecker accepts planDate, the string is parsed as a Long and handed to
        // DateUtils2. Otherwise it is returned unchanged.
        return if (NumberChecker.isNumber(planDate)) {
            if (TextUtils.isEmpty(planDateTime)) {
                // An empty planDateTime selects the date-only pattern. Otherwise DateUtils2's
                // default format is used.
                DateUtils2.formatDate(planDate.toLong(), "yyyy-MM-dd")
            } else {
                DateUtils2.formatDefault(planDate.toLong())
            }
        } else {
            planDate
        }
    }
}
