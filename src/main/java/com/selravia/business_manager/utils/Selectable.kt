/*
 * Serializable base giving subclasses a selected flag and key/value strings.
 */
package com.selravia.business_manager.utils

import java.io.Serializable

// 可选择列表数据的基类
open class Selectable : Serializable {
    var selected = false
    var __KEY = ""
    var __VALUE = ""

}
