package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Summary of one message module: its latest message and the unread count.
 */
data class MsgModuleListItem(
    @SerializedName("functionType")
    val functionType: Int = 0,
    @SerializedName("functionTitle")
    val functionTitle: String = "",
    @SerializedName("msgTitle")
    val msgTitle: String? = null,
    @SerializedName("msgContent")
    val msgContent: String? = null,
    @SerializedName("msgSendTimeStamp")
    val msgSendTimeStamp: Long? = null,
    @SerializedName("msgCount")
    var msgCount: Int = 0
)
