/*
 * Serializable certificate type with a name, an id and a count.
 */
package com.selravia.outman.models

import java.io.Serializable

data class CertTypeListItem(
        val certName: String = "",
        val certId: Long = 0,
        val certNum: Int = 0
):Serializable {
    /**
     * These are body properties, so data-class equality and copy skip them.
     */
    var certResultId : Long? = null
    var authorizedDptId    : Long? = null
}
