/*
 * Names a project by its required id, with optional status and deletion values.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

@Keep
data class ProjectStatusUpdate(
    var isDel: Boolean? = null,//是否删除
    var status: Int? = null,//项目执行状态
    var projectId: Long//项目id
)
