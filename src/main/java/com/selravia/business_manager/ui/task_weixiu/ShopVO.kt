/*
 * Serializable Gson model of one shop with its manager and contact details, mapped from JSON by
 * the annotated keys and passable between screens whole; id alone is mutable and has no key
 * annotation.
 */
package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep
import com.selravia.business_manager.base_classes.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ShopVO(@SerializedName("shopId") val shopId: Long = 0,
                  @SerializedName("shopName") val shopName: String = "",
                  @SerializedName("shopManagerId") val shopManagerId: Long = 0,
                  @SerializedName("shopManager") val shopManager: String = "",
                  @SerializedName("address") val address: String = "",
                  @SerializedName("tel") val tel: String = "",
                  var id: Int = 0) : BaseModel(), Serializable
