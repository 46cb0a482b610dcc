/*
 * Pairs a project's log entries with its single remark in one object.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

@Keep
data class ProjectLogListModel(
    val logsList: List<ProjectLog>,
    val remark: Remark

)
