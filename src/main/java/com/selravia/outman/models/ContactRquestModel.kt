/*
 * Mutable request fields, all nullable, so any unset criterion can stay null.
 */
package com.selravia.outman.models

import androidx.annotation.Keep

@Keep
data class ContactRquestModel(
    /** 功能点id */
    var functionPointName: Int? = null,
    /** 权限模块 */
    var module: Int? = null,
    /** 搜索条件 */
    var searchName: String? = null,
    var temp: Int? = null
)
