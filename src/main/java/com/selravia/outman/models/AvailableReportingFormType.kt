/*
 * Wraps the nullable formList of form types read from JSON.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class AvailableReportingFormType(
    @SerializedName("formList")
    val formList: List<FormTypeItem>?
)
