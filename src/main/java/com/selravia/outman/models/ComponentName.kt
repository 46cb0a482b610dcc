/*
 * Component title with optional type and id; @Keep preserves it from shrinking.
 */
package com.selravia.outman.models

import androidx.annotation.Keep

@Keep
data class ComponentName(
    /** 组件类型id */
    val componentType: Int? = null,
    /** id */
    val id: Long? = null,
    /** 标题 */
    val title: String
)
