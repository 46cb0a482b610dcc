/*
 * Save request body; the activity sets operateType 1 to add userIds and 2 to delete them.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

@Keep
data class ProjectCooperatorsSave(
    var operateType: Int? = null,
    val projectId: Long,
    val userIds: ArrayList<Long>
)
