/*
 * Gson model holding a comment count, which defaults to zero.
 */
package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CommentNum
    (@field:SerializedName("num")
        val num: Int = 0)
