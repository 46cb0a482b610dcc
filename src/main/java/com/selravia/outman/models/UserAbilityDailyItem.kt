package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 *  某一天的能力值与工作统计
 */
data class UserAbilityDailyItem(
    @SerializedName("date") val date: Long = 0,//日期
    @SerializedName("abilityNumber") val abilityNumber: Float = 0f,//能力值
    @SerializedName("userDailyWorkList") val userDailyWorkList: List<UserDailyWorkListItem>? = null
)
