/*
 * Holds one visit execution record mapped by Gson and derives display values from it: form
 * summaries, formatted plan date and time, a colored executor name, reminder text and a click
 * handler that opens the executor's details. The date getters parse planDate with toLong each time
 * they are read, so a non-numeric planDate throws NumberFormatException.
 */
package com.selravia.outman.models

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.colorSpannable
import com.selravia.outman.login.ContactDetail
import com.selravia.outman.utils.DatePickerUtils
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 和后台对应的 拜访执行详情
 */
data class PSPDetailData(
        @SerializedName("planDateTime") val planDateTime: String = "",
        @SerializedName("latitude") val latitude: String = "",
        @SerializedName("shopName") val shopName: String = "",
        @SerializedName("exeId") val exeId: Long = 0,
        @SerializedName("planDate") val planDate: String = "",
        @SerializedName("actualExecuteAddress") val actualExecuteAddress: String = "",
        @SerializedName("exeName") val exeName: String = "",
        @SerializedName("actualExecuteTime") val actualExecuteTime: String = "",
        @SerializedName("formList") val formList: List<FormListItem>?,
        @SerializedName("id") val id: Long = 0,
        @SerializedName("shopId") val shopId: Long = 0,
        @SerializedName("relateDptId") val relateDptId: Long = 0,
        @SerializedName("remindTimeStamp") val remindTimeStamp: Long? = null,
        @SerializedName("longitude") val longitude: String = "",
        @SerializedName("status") val status: Int = 0
) {
    /**
     * Adds one FormSummaryItem per form and uses 0 when formMainId is null; a null formList yields
     * an empty list, not null.
     */
    fun asFormSummaryItemList(): List<FormSummaryItem> {
        val result = mutableListOf<FormSummaryItem>()
        formList?.forEach {
            result.add(FormSummaryItem(id = it.formMainId ?: 0, name = it.formName))
        }
        return result
    }

    val planDateFormat: String get() = DateUtils2.getDateFromPattern(planDate.toLong(), "yyyy-MM-dd")
    /**
     * The literal is a Long because it exceeds Int range, so toInt is needed to get the ARGB color
     * int.
     */
    val exerSpStr: SpannableString get() = colorSpannable(exeName, 0xff3c8ff1.toInt())
    /**
     * An empty planDateTime selects a date-only format; otherwise planDate goes through
     * formatDateTime. Either result fills the plan_on_f string.
     */
    val predictPSPTime: String get() = App.getInstance().getString(R.string.plan_on_f,
            if (TextUtils.isEmpty(planDateTime)) DateUtils2.formatDate(planDate.toLong(), "yyyy-MM-dd")
            else DateUtils2.formatDateTime(planDate.toLong()))

    /**
     * The hours and minutes come from planDate. planDateTime only decides whether they are shown
     * or the nothing string is returned.
     */
    val planDateTimeStr: String
        get() =
            if (!TextUtils.isEmpty(planDateTime)) DateUtils2.getDateFromPattern(planDate.toLong(), "HH:mm")
            else App.getInstance().getString(R.string.nothing)

    /**
     * A null, zero or negative timestamp gives the nothing string; any other value is formatted as
     * a Date.
     */
    val remindTypeStr: String
        get() = remindTimeStamp.let { if (it == null || it <= 0) App.getInstance().getString(R.string.nothing) else DatePickerUtils.formatDate(Date(it), "yyyy-MM-dd HH:mm") }

    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy. The clicked
     * view's context is cast to BaseActivity, so a view hosted outside one throws
     * ClassCastException.
     */
    val listener = View.OnClickListener { view -> ContactDetail.fetchUserDetail(exeId, view.context as BaseActivity) }
}
