package com.selravia.outman.models

/**
 * Sticky EventBus event telling the home page how many messages are unread.
 */
data class UnreadMsg(val count: Int)
