/*
 * Gson model pairing a reporting form's name with its id; equality and hashing both require both
 * fields to match.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class FormTypeItem(
    @SerializedName("reportingFormName")
    val reportingFormName: String = "",
    @SerializedName("reportingFormId")
    val reportingFormId: Long = 0L
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is FormTypeItem) {
            this.reportingFormName == other.reportingFormName && this.reportingFormId == other.reportingFormId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // An empty name hashes to 0, so id 3 gives 0 * 31 + 3 = 3.
        return reportingFormName.hashCode() * 31 + reportingFormId.hashCode()
    }
}
