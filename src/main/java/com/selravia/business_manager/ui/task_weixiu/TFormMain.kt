package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A monitoring form, from ApiService.getMonitorSelectFormList. */
@Keep
data class TFormMain(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("formName") val formName: String = ""
)
