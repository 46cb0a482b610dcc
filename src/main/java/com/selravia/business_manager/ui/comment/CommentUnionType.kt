/*
 * Maps each commentable item kind to the integer code sent in comment requests.
 */
package com.selravia.business_manager.ui.comment

enum class CommentUnionType(private val unionType: Int) {
    //1：任务；2：报告详情；3：点检项设置；4：巡检表点检项；5：整改记录；6：回复评论
    TASK(1), REPORT_DETAIL(2), RECORD(3), RECORD_VERIFICATION(4), REPAIR_RECORD(5), COMMENT_REPLY(6);

    fun getUnionType() = unionType
}
