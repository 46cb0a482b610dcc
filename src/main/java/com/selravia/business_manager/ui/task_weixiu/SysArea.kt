/*
 * Gson model of an area record with creator and modifier ids, its organization and an optional
 * list of shops; every field has a Kotlin default, and isDel defaults to -1 rather than 0.
 */
package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.selravia.business_manager.base_classes.BaseModel
import com.google.gson.annotations.SerializedName

@Keep
data class SysArea(@SerializedName("id") val id: Long = 0,
                   @SerializedName("areaName") val areaName: String = "",
                   @SerializedName("areaDesc") val areaDesc: String = "",
                   @SerializedName("createUserId") val createUserId: Long = 0,
                   @SerializedName("modifyUserId") val modifyUserId: Long = 0,
                   @SerializedName("isDel") val isDel: Int = -1,
                   @SerializedName("orgId") val orgId: Long = 0,
                   @SerializedName("localDate") var localData: List<ShopVO>? = null) : BaseModel()
