package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.selravia.business_manager.ui.personal_center.ImageUrl
import com.google.gson.annotations.SerializedName

/** Body for accepting a repair: result (1 passed, 2 not), score 1 to 5, notes and pictures. */
@Keep
data class ParamRepairAudit(
    @SerializedName("id") val id: Long,
    @SerializedName("checkResult") val checkResult: Int,
    @SerializedName("score") val score: Int,
    @SerializedName("reviewNotes") val reviewNotes: String,
    @SerializedName("reviewImages") val reviewImages: List<ImageUrl>
)
