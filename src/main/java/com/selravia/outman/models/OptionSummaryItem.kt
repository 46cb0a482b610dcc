/*
 * Carries one option's type, count, name and id, which Gson maps from the JSON keys named in each
 * annotation.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class OptionSummaryItem(
        @SerializedName("optionType") val optionType: Int = 0,
        @SerializedName("optionNum") val optionNum: Int = 0,
        @SerializedName("optionName") val optionName: String = "",
        @SerializedName("optionId") val optionId: Long = 0
)
