/*
 * Holds one day's audit, submission and instance counts parsed by Gson, and derives display values
 * from them: the day of the month, whether that day is today, and an icon picked by iconType,
 * which is set after parsing. A blank dayTime gives an empty day and false for today.
 */
package com.selravia.outman.models

import android.graphics.drawable.Drawable
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils
import com.selravia.outman.utils.TimeUtils
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class ItemOutItem(
    @SerializedName("dayTime")
    val dayTime: String = "",
    @SerializedName("auditCount")
    val auditCount: Int = 0,
    @SerializedName("submitCount")
    val submitCount: Int = 0,
    @SerializedName("instanceCount")
    val instanceCount: Int = 0
) {
    var iconType: Int = 1

    val day: String
        get() = if (dayTime.isBlank()) {
            ""
        } else {
            // Uses the device's default Calendar and keeps only DAY_OF_MONTH, without zero
            // padding.
            val date = DateUtils.parseDate(dayTime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.get(Calendar.DAY_OF_MONTH).toString()
        }

    val drawable: Drawable
        get() {
            val resources = App.getInstance().resources
            return resources.getDrawable(
                when (iconType) {
                    2 -> R.mipmap.ic_green_cz
                    3 -> R.mipmap.ic_green_eye
                    4 -> R.mipmap.ic_zg_d
                    6 -> R.mipmap.ic_green_cz
                    else -> R.mipmap.ic_red_x
                }
            )
        }

    val isToday: Boolean
        get() = if (dayTime.isBlank()) {
            false
        } else {
            TimeUtils.isToday(dayTime)
        }
}
