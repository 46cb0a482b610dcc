package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * Every field may be null, so readers must handle missing counts.
 */
@Keep
data class Type(
    var eventList: ArrayList<Event>? = null,
    var projectTypeName: String? = null,
    var finishNum: Int? = null,
    val projectId: Long? = null,
    val projectTypeId: Long? = null,
    val totalNum: Int? = null,
    // Sent when a project is created or updated from template categories.
    var templateTypeName: String? = null,
    val templateTypeId: Long? = null
)
