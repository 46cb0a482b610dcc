package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A top-level comment: its author, text, time, pictures and how many replies it has.
 */
@Keep
class Comment(
    @SerializedName("commentID")
    val commentID: Long = 0,
    @SerializedName("commentContent")
    val commentContent: String = "",
    @SerializedName("commentTime")
    val commentTime: Long = 0,
    @SerializedName("commentUserID")
    val commentUserID: Long = 0,
    @SerializedName("commentUserName")
    val commentUserName: String = "",
    @SerializedName("commentHeadUrl")
    val commentHeadUrl: String = "",
    @SerializedName("commentImgArr")
    val commentImgArr: ArrayList<ImgUrl> = arrayListOf(),
    @SerializedName("replyNum")
    val replyNum: Int = 0
)
