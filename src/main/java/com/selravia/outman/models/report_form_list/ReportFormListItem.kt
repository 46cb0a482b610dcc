/*
 * Serializable data row for one report form; every field has a default, so all arguments are
 * optional.
 */
package com.selravia.outman.models.report_form_list

import java.io.Serializable

data class ReportFormListItem(
        val formMainId: Long = 0
        , val reportingFormOperateId: Long = 0 //表单operateId
        , val name: String = ""  //表单名称
) : Serializable
