/*
 * Describes one toggleable push setting; other code reads only nodeTypeName and reads or writes
 * only status.
 */
package com.selravia.business_manager.ui.personal_center

import java.io.Serializable

class MsgPushSettingVoItem : Serializable {
    private val moduleType = 0
    private val moduleTypeName: String? = null
    private val nodeType = 0
    val nodeTypeName: String? = null
    private val sid: Long = 0
    var status = false
}
