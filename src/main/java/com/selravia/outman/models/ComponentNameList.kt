/*
 * Wraps a list of ComponentName records; @Keep preserves the class.
 */
package com.selravia.outman.models

import androidx.annotation.Keep

@Keep
data class ComponentNameList(
    val componentNameList: List<ComponentName>
)
