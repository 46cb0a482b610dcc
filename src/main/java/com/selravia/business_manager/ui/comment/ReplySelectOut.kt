package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep

import com.google.gson.r.c_2

/**
 * Both fields have defaults, so this can be built with no arguments.
 */
@Keep
class ReplySelectOut(
    @c_2("comment")
    val comment: Comment = Comment(),
    @c_2("replyList")
    val replyList:ArrayList<ObjectComment> = arrayListOf()
)
