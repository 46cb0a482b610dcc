/*
 * Holds one row of task statistics for a form value: counts, colors and percentage text per
 * status, plus tree flags.
 */
package com.selravia.outman.activity.task_statistics

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these members.
 */
@Keep
data class AreaCal(val audit: Int, val auditColor: Int, val auditPer: String, val finish: Int,
                        val finishColor: Int, val finishPer: String, val formValueId: Long, val formValueName: String,
                        val pass: Int, val passColor: Int, val passPer: String, val received: Int,
                        val statisticConfigId: Long, val timely: Int, val timelyColor: Int, val timelyPer: String,
                        val type: Int, val treeLeaf: Boolean, val hasSon: Boolean) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; each instance starts
     * at 1.
     */
    var rowType:Int = 1
}
