/*
 * Wraps the task item list that Gson reads from the JSON field dptUserCalList and exposes it as
 * itemArray.
 */
package com.selravia.outman.activity.task_statistics

import androidx.annotation.Keep
import com.selravia.outman.models.WorkTaskItem
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class TaskStatisticsWorkItemList(
    @SerializedName("dptUserCalList") val itemArray: ArrayList<WorkTaskItem>
)
