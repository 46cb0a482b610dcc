package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.selravia.business_manager.models.UserModel
import com.google.gson.annotations.SerializedName

/** Body for sending a repair to another repairman. */
@Keep
data class ParamRepairModify(
    @SerializedName("id") val id: Long,
    @SerializedName("repairManId") val repairManId: Long?,
    @SerializedName("repairManName") val repairManName: String?,
    @SerializedName("executors") val executors: List<UserModel>? = null
) {
    /** The first of executors becomes the repairman. */
    constructor(id: Long, executors: List<UserModel>) :
            this(id, executors.firstOrNull()?.contactsID, executors.firstOrNull()?.contactsName, executors)
}
