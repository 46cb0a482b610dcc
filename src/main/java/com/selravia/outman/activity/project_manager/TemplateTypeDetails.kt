/*
 * Wraps a list of TemplateTypeDetail entries in one kept data object.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class TemplateTypeDetails(
    val templateTypeDetails: ArrayList<TemplateTypeDetail>
)
