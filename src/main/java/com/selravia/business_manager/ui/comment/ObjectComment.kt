package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep

import com.google.gson.r.c_2

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any field
 * left unset stays 0, an empty string or an empty list.
 */
@Keep
class ObjectComment(@c_2("commentID")
                    val commentID: Long = 0,
                     @c_2("commentContent")
                   val commentContent: String = "",
                     @c_2("commentTime")
                    val commentTime: Long = 0,
                     @c_2("commentUserID")
                     val commentUserID: Long = 0,
                     @c_2("commentUserName")
                     val commentUserName: String = "",
                     @c_2("commentHeadUrl")
                    val commentHeadUrl: String = "",
                     @c_2("commentImgArr")
                    val commentImgArr:ArrayList<ImgUrl> = arrayListOf())
