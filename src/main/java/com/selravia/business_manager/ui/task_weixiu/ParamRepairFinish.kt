package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.selravia.business_manager.ui.personal_center.ImageUrl
import com.google.gson.annotations.SerializedName

/**
 * Body for finishing a repair (time, notes, pictures, actual cost), for the shop manager's
 * confirmation, and for stopping it (reason type, reason and description).
 */
@Keep
data class ParamRepairFinish(
    @SerializedName("finishTime") val finishTime: Long,
    @SerializedName("repairWorkId") val repairWorkId: Long,
    @SerializedName("repairNotes") val repairNotes: String,
    @SerializedName("repairImages") val repairImages: List<ImageUrl>,
    @SerializedName("reasonType") val reasonType: String,
    @SerializedName("stopReason") val stopReason: String,
    @SerializedName("stopDescription") val stopDescription: String,
    @SerializedName("repairActualMoney") val repairActualMoney: String = ""
) {
    /** The repair work order this is about. */
    val id: Long
        get() = repairWorkId
}
