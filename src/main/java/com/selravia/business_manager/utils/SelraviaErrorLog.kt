/*
 * ObjectBox entity; setting msg stores it prefixed by tab-separated timestamp and device info.
 */
package com.selravia.business_manager.utils

import io.objectbox.annotation.Entity

@Entity
class SelraviaErrorLog {
    var id: Long = 0.toLong()
    var msg: String? = null
        set(msg) {
            field = DeviceInfo.timestamp + "\t" + DeviceInfo.deviceInfo + "\t" + msg
        }

}
