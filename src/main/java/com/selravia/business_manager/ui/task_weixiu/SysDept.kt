package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A department, from ApiService.getDeptList. */
@Keep
data class SysDept(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("deptName") val deptName: String = ""
)
