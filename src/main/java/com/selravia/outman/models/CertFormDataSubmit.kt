/*
 * Serializable form submission holding components and certificate identifiers; most optional
 * fields default to null.
 */
package com.selravia.outman.models

import com.selravia.outman.models.report_form_list.ReportFormDetailItem
import java.io.Serializable

data class CertFormDataSubmit(
        val certId: Long = 0,
        val certResultId: Long? = null,
        var formId: Long? = 0,
        var formComponents: ArrayList<ReportFormDetailItem>?,
        val formName: String? = "",
        val needCreateNewCert: Boolean? = null,
        val certificateNumber: String? = null,
        var    authorizedDptId   : Long?    = null
):Serializable{
    /**
     * Because certName is declared in the body, equals, hashCode, copy and toString ignore it.
     */
    var certName: String = ""
}
