package com.selravia.business_manager.ui.filter

import com.selravia.business_manager.utils.DateUtils2

/**
 * Dates as the filter rows show them.
 */
object TimeFormatter {
    fun formatDate(time: Long): String = DateUtils2.formatDate(time, "yyyy年MM月dd日")
}
