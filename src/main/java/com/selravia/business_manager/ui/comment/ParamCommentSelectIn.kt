/*
 * Query parameters for comment lookups. Every field is nullable, so callers fill in only the ones
 * that apply to their target.
 */
package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Serializable so WidgetCommentView can pass it to CommentHomeActivity as an Intent extra.
 */
@Keep
class ParamCommentSelectIn(var unionType: Int? = null,
                           var unionID: String? = null,
                           var workType: Int? = null,
                           var workID: String? = null,
                           var subID: String? = null,
                           var repairID: Long? = null,
                           var reportID: Long? = null,
                           var commentID: Long? = null) : Serializable
