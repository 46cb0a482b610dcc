/*
 * Holds one day's plan list with its day string, and derives from that string the unpadded
 * day-of-month label and a today flag, both of which return empty or false for a blank day.
 */
package com.selravia.outman.activity.dp_manager

import androidx.annotation.Keep
import com.selravia.business_manager.utils.DateUtils
import com.selravia.outman.utils.TimeUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * 日期对象
 */
@Keep
data class DeptPlanItem(@SerializedName("planList") var planList: ArrayList<PlanListItem>? = null,
                        @SerializedName("dayTime") var dayTime: String = "") : Serializable {

    val day: String
        get() {
            // A blank dayTime returns "" before any parsing.
            if (dayTime.isBlank()) return ""
            val date = DateUtils.parse(dayTime)
            val c = Calendar.getInstance()
            c.time = date
            // The day of the month as a plain number, e.g. the 7th gives "7", not "07".
            return c.get(Calendar.DAY_OF_MONTH).toString()
        }

    /**
     * 是否当天
     */
    val isToday: Boolean
        get() {
            // Blank checks come first so TimeUtils never receives an empty string.
            if (dayTime.isBlank()) return false
            return TimeUtils.isToday(dayTime)
        }
}
