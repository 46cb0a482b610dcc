package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A problem a device can have; mLocalSelect marks the one picked on screen. */
@Keep
data class TDeviceProblem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = ""
) : Serializable {
    var mLocalSelect: Boolean = false
}
