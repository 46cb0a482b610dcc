package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * 用户角色等级
 */
data class UserRoleRankModel(
    @SerializedName("roleId")
    val roleId: Long = 0L,
    @SerializedName("roleName")
    val roleName: String = "",
    //等级
    @SerializedName("rank")
    val rank: Int?=null
)
