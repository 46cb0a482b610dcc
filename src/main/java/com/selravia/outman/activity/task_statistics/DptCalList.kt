/*
 * Holds the task statistics table rows; the list defaults to empty.
 */
package com.selravia.outman.activity.task_statistics

import androidx.annotation.Keep

@Keep
data class DptCalList(val dptCalList: List<DptCal> = emptyList())
