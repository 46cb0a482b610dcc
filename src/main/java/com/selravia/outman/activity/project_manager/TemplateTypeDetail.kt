/*
 * Holds one template category: its Detail entries, an optional id and a changeable name.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class TemplateTypeDetail(
    val detailList: ArrayList<Detail>,
    val templateTypeId: Long? = null,
    var templateTypeName: String
)
