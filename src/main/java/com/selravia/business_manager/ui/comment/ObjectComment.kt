/*
 * Describes one comment or reply as the server returns it, with author, text, time and attached
 * images. Because every parameter has a default, Kotlin also generates a no-argument constructor,
 * so Gson keeps these defaults for keys missing from the JSON.
 */
package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ObjectComment(@SerializedName("commentID")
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
                    val commentImgArr:ArrayList<ImgUrl> = arrayListOf())
