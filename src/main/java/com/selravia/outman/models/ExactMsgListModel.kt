/*
 * A Gson-read reply listing messages; msgArray is null when not filled.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class ExactMsgListModel(
    @SerializedName("msgArray")
    val msgArray: List<MsgArrayItem>? = null
)
