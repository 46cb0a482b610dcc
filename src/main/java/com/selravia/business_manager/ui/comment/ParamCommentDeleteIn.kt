/*
 * Request body naming, by commentID, the single comment to delete.
 */
package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep

@Keep
class ParamCommentDeleteIn(
                         val commentID: Long = 0)
