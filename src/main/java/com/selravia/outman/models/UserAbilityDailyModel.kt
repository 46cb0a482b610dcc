package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 *  能力值趋势: one entry per day, oldest first
 */
data class UserAbilityDailyModel(
    @SerializedName("userAbilityDaily") val userAbilityDaily: List<UserAbilityDailyItem>? = null
)
