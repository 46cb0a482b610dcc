package com.selravia.outman.activity.task_statistics

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Request of the task statistics lists, also handed between the statistics screens as the
 * "TaskCallRequest" / "request" extra. A row of type 2 sends its id as exeUserId, other rows as
 * dptId.
 */
@Keep
data class TaskCallRequest(
    var dptId: Long? = null,
    var beginTime: String? = null,
    var endTime: String? = null
) : Serializable {
    var name: String? = null
    var status: Int? = null
    var hasSon: Boolean? = null
    var type: Int? = null
    var exeUserId: Long? = null
    // Stores picked on the store-level screen.
    var dptList: ArrayList<Long>? = null
    // Page of userTaskList, starting at 1.
    var pageNumber: Int = 1
}
