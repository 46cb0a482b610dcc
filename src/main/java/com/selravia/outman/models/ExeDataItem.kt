package com.selravia.outman.models

import com.google.gson.annotations.SerializedName
import kotlin.math.ceil

/**
 * Today's work of one category: received, completed and overtime counts.
 */
data class ExeDataItem(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("instanceCount")
    val instanceCount: Int = 0,
    @SerializedName("completeCount")
    val completeCount: Int = 0,
    @SerializedName("overtimeCount")
    val overtimeCount: Int = 0
) {
    /**
     * Completed share in whole percent, rounded up: 1 of 3 gives 34. No work gives 0.
     */
    val completedPer: Int
        get() = if (instanceCount == 0) 0 else ceil(completeCount * 100.0 / instanceCount).toInt()
}
