/*
 * Identifies one template by its id and display name.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

@Keep
data class TemplateDto(
    val id: Long,
    val name: String
)
