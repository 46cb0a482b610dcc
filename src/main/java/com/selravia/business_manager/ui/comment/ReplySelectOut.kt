/*
 * Server reply for one comment thread: the parent comment plus its replies, both empty by default.
 */
package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ReplySelectOut(
    @SerializedName("comment")
    val comment: Comment = Comment(),
    @SerializedName("replyList")
    val replyList:ArrayList<ObjectComment> = arrayListOf()
)
