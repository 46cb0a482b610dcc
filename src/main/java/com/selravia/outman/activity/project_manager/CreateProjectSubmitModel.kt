/*
 * Serializable holder for the new project's fields, filled in on the form screen and passed on as
 * an intent extra.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CreateProjectSubmitModel(
    var dptIds: ArrayList<Long>? = null,
    var projectName: String? = null,
    var templateId: Long? = null,
    var unionMenuId: Long? = null,
    var type: Int? = null,
    var typeList: ArrayList<Type>? = null
) : Serializable
