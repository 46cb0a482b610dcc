/*
 * Selectable option: id, title, default and selected flags.
 */
package com.selravia.outman.models

/**
 * 选项
 */
data class DataOptionInItem(
    var id: Long = 0,
    var optionTitle: String = "",
    var isDefault: Boolean? = null,
    var selected: Boolean? = null
) {
    /**
     * Body fields are excluded from equals and copy.
     */
    var mId: Long = 0
    var type: Int = 1//0从本地读取表，1从网络读取表
    var sn: String = "A"    //排序
}
