package com.selravia.outman.activity.msg_center

import androidx.annotation.Keep

/**
 * 消息通知下实际参数
 */
@Keep
data class MsgExtra(
    val dptId: Long? = null,
    val dptName: String? = null,
    val formValueId: Long? = null,
    val menuName: String? = null,
    val unionMenuId: Long? = null,
    var beginTime: String? = null,
    var endTime: String? = null,
    val reportId: Long? = null,

    /**
     * 表单类型
     */
    val formType: Int? = null,

    /**
     * 功能类型
     */
    val functionType: Int? = null,

    /**
     * 联查菜单类型
     */
    val unionType: Int? = null
)
