package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A device category of the repair device tree; its children are fetched with its id. */
@Keep
data class TDeviceType(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("parentId") val parentId: Long = 0,
    @SerializedName("level") val level: Int = 0
) : Serializable
