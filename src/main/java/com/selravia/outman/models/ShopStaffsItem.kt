/*
 * Describes one shop staff member read with Gson; realName also accepts the JSON key name.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopStaffsItem(
        @SerializedName(value = "realName", alternate = ["name"]) val realName: String = "", //姓名
        @SerializedName("headImgUrl") val headImgUrl: String = "", //头像
        @SerializedName("mobile") val mobile: String = "",
        @SerializedName("roleName") val roleName: String = "", //角色
        @SerializedName("userId") val userId: Long = 0
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it starts false.
     */
    var isPicked: Boolean = false

    fun getPair(): Pair<String, String> {
        return Pair(realName, headImgUrl)
    }
}
