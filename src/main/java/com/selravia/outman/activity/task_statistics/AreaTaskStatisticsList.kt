/*
 * Holds one server reply: a header title (titleName) and table rows (calList).
 */
package com.selravia.outman.activity.task_statistics

import androidx.annotation.Keep

@Keep
data class AreaTaskStatisticsList(
    val titleName: String,
    val calList: List<AreaCal>
)
