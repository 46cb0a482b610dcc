package com.selravia.outman.utils

import com.selravia.business_manager.utils.DateUtils

object TimeUtils {
    /**
     * Whether a yyyy-MM-dd date is today; false for text that does not parse.
     */
    @JvmStatic
    fun isToday(day: String): Boolean {
        val date = DateUtils.parseDate(day) ?: return false
        return DateUtils.isSameDay(date.time, System.currentTimeMillis())
    }
}
