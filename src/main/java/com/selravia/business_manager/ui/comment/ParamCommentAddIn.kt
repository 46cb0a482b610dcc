/*
 * Request body for posting a comment. unionType takes a CommentUnionType code, unionID names the
 * target, and images use ImageUrl.
 */
package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep

import com.selravia.business_manager.ui.personal_center.ImageUrl

@Keep
class ParamCommentAddIn(var unionType: Int? = null,
                        var unionID: String? = null,
                        var commentContent: String = "",
                        var commentImgArr: ArrayList<ImageUrl> = arrayListOf())
