package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A check form offered as a filter value. */
@Keep
data class CheckList(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = ""
)
