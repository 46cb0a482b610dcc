package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Holds the nullable checkPlanArray of form list items that Gson parses.
 */
data class CheckPlanModel(
        @SerializedName("checkPlanArray") val checkPlanArray: List<FormListItemData>?)
