/*
 * Project detail fields, kept by @Keep so shrinking leaves their names intact; isCreateUser
 * defaults to null.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

@Keep
data class ProjectDetailModel(
    val isCreateUser : Boolean? = null,
    val projectId: Long,// 项目id
    val projectName: String,// 项目名称
    val status: Int,// 项目状态
    val type: Int,
    val typeList: ArrayList<Type>
)
