package com.selravia.outman.models

import androidx.annotation.Keep

/**
 * Every field is nullable and defaults to null, so any can stay unset.
 */
@Keep
data class ComponentNameSubmit(
    /** 标记 组件名称版本号 */
    val version: Int? = null,
    /** 认证id */
    val certId: Long? = null,
    /**选择的组件名称Id */
    val componentId: Long? = null,
    /**操作类型  1编辑  2新增 */
    val type: Int? = null
)
