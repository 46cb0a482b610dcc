package com.selravia.business_manager.ui.personal_center

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A month of repair work orders grouped by status, and whether the user may report a new one.
 */
@Keep
data class RepairMonthList(
    @SerializedName("date") var date: String = "",
    @SerializedName("repairMonthlyList") var repairMonthlyList: MutableList<RepairList> = mutableListOf(),
    @SerializedName("canAddRepair") var canAddRepair: Boolean = false
)
