package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Work items of one executed category, by kind: tasks, reports and reminders.
 */
data class ExeDetailCategoryData(
    @SerializedName("taskList")
    val taskList: List<WorkTaskItem>? = null,
    @SerializedName("reportList")
    val reportList: List<WorkTaskItem>? = null,
    @SerializedName("remindList")
    val remindList: List<WorkTaskItem>? = null
)
