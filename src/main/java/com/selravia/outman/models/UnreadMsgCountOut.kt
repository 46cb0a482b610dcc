package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Reply of hasUnreadMsg: how many messages are still unread.
 */
data class UnreadMsgCountOut(
    @SerializedName("unreadCount")
    val unreadCount: Int = 0
)
