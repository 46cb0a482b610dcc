/*
 * Gson response holder for a comment list, kept from shrinking, empty by default.
 */
package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CommentSelectOut {

    @SerializedName("commentList")
    var commentList: ArrayList<Comment> = arrayListOf()
}
