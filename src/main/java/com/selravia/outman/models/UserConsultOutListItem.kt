/*
 * Holds one consult record in mutable fields; dateStr formats createTime on every read as
 * minute-precision text.
 */
package com.selravia.outman.models

import com.selravia.business_manager.utils.DateUtils2

/**
 *  数据模型
 */
data class UserConsultOutListItem(
    var createTime: Long = 0,
    var id: Long = 0,
    var type: Int = 0,
    var content: String = "",
    var username: String = ""
) {
    val dateStr: String get() = DateUtils2.getDateFromPattern(createTime, "yyyy-MM-dd HH:mm")
}
