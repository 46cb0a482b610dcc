package com.selravia.outman.activity.task_statistics

import androidx.annotation.Keep

/**
 * One row of the task statistics table: a department (type 1), a store (type 2) or a person. The
 * colour fields hold a status: 2 marks a rate under the warning rule.
 */
@Keep
data class DptCal(
    val dptId: Long = 0,
    val dptName: String? = null,
    val hasSon: Boolean = false,
    val type: Int = 0,
    val received: Int = 0,
    val finish: Int = 0,
    val finishPer: String? = null,
    val finishColor: Int = 0,
    val timely: Int = 0,
    val timelyPer: String? = null,
    val timelyColor: Int = 0,
    val pass: Int = 0,
    val passPer: String? = null,
    val passColor: Int = 0,
    val audit: Int = 0,
    val auditPer: String? = null,
    val auditColor: Int = 0
) {
    /**
     * Position in the table, set by the screen after loading: 0 middle, RowType.FIRST, RowType.LAST.
     */
    var rowType: Int = 0

    // Name cell text.
    val dptNameStr: CharSequence
        get() = dptName ?: ""
}
