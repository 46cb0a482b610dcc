package com.selravia.business_manager.ui.table_ability

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A kind row of an ability report: its name and whether it was done and passed.
 */
@Keep
data class AbilitySubFormKind(
    @SerializedName("kindName")
    val kindName: String = "",
    @SerializedName("isDone")
    val isDone: Boolean = false,
    @SerializedName("isPass")
    val isPass: Boolean = false
)
