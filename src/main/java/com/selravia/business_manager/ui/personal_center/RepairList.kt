/*
 * Groups repair work entries under one status, with defaults that describe an empty group.
 */
package com.selravia.business_manager.ui.personal_center

import androidx.annotation.Keep

@Keep
data class RepairList(
    var statusType: Int = 1,
    var statusName: String = "",
    var repairVoList: List<TRepairWork> = ArrayList()
)
