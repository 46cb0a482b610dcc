package com.selravia.outman.models

import android.graphics.drawable.Drawable
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

/**
 * One patrol-shop report of the user (or copied to the user). finishRate is the share of its
 * rectification orders already done, 0 to 1.
 */
data class MyReportListItem(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("formType")
    val formType: Int = 0,
    @SerializedName("formName")
    val formName: String = "",
    @SerializedName("shopName")
    val shopName: String = "",
    @SerializedName("reporterName")
    val reporterName: String = "",
    @SerializedName("reporterDptName")
    val reporterDptName: String = "",
    @SerializedName("reportTime")
    val reportTime: Long = 0,
    @SerializedName("result")
    val result: String = "",
    @SerializedName("finishRate")
    val finishRate: Float = 0f,
    @SerializedName("rectifiedNum")
    val rectifiedNum: Int = 0,
    @SerializedName("rectifyNum")
    val rectifyNum: Int = 0
) {
    val dateStr: String
        get() = DateUtils2.formatDate(reportTime, "yyyy-MM-dd HH:mm")

    val resultStr: CharSequence
        get() = result

    /** Done over total rectification orders, e.g. "2/5". */
    val zhengGaiStr: String
        get() = "$rectifiedNum/$rectifyNum"

    /** finishRate as a whole percent, e.g. 0.456 gives "46%". */
    val rateStr: String
        get() = "${(finishRate * 100).roundToInt()}%"

    /** Calendar icon shown before the date. */
    val drawable: Drawable
        get() = App.getInstance().resources.getDrawable(R.mipmap.icon_calendar)
}
