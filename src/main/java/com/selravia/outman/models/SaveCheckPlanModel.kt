package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Reply of saveCheckPlan: the id of the saved check plan.
 */
data class SaveCheckPlanModel(
    @SerializedName("id")
    val id: Long = 0
)
