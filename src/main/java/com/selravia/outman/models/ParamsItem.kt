/*
 * Holds one parameter entry read by Gson, each JSON key filling the property of the same name.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class ParamsItem(
    @SerializedName("paramKey")
    val paramKey: String = "",
    @SerializedName("createTime")
    val createTime: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("thirdParamId")
    val thirdParamId: Int = 0
)
