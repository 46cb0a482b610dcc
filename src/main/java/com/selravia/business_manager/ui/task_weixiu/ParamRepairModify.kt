package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Body for sending a repair to another repairman. */
@Keep
data class ParamRepairModify(
    @SerializedName("id") val id: Long,
    @SerializedName("repairManId") val repairManId: Long?,
    @SerializedName("repairManName") val repairManName: String?
)
