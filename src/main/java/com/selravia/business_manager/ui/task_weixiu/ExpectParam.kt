package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Body for booking the repair time (millis) with the estimated cost. */
@Keep
data class ExpectParam(
    @SerializedName("id") val id: Long,
    @SerializedName("timeM") val timeM: Long,
    @SerializedName("repairEstimateMoney") val repairEstimateMoney: String = ""
)
