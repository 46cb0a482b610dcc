/*
 * Wraps the formList array of FormSummaryItem entries read by Gson.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class CCFormModel(
        @SerializedName("formList")
        val formList: ArrayList<FormSummaryItem>)
