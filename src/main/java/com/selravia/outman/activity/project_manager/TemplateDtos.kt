/*
 * Wraps a list of templates so that it can be read as one object.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

@Keep
data class TemplateDtos(
    val templateDtos: List<TemplateDto>
)
