package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Body holding one id. */
@Keep
data class IdVo(@SerializedName("id") val id: Long)
