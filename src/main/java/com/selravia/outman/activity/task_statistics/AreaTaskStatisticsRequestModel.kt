/*
 * Carries the statistics query to the server and, being Serializable, passes it between screens as
 * the "TaskCallRequest" extra.
 */
package com.selravia.outman.activity.task_statistics

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class AreaTaskStatisticsRequestModel(
    var beginDate: String? = null,
    var endDate: String? = null,
    var formValueId: Long? = null,
    var treeLeaf: Boolean? = null,
    var status: Int? = null,
    var unionMenuId: Long? = null
) : Serializable {
    /**
     * Sits outside the constructor, so data-class equals, copy and toString leave it out.
     */
    var formValueName: String? = null
}
