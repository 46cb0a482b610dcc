/*
 * Builds a tab-separated, one-line description of the device and app when the object is first
 * used. It also gives a timestamp that is formatted again on each read. Formatting and the version
 * name both come from DateUtils2.
 */
package com.selravia.business_manager.utils

import android.os.Build

object DeviceInfo {
    val timestamp: String
        get() = formatCurrentTime()

    /**
     * Fixed once in init, so later reads never change.
     */
    val deviceInfo: String

    private fun formatCurrentTime(): String {
        return DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
    }

    init {
        val sb = StringBuilder()
        sb.append("SDK INT:")
        sb.append(Build.VERSION.SDK_INT)
        sb.append("\t")
        sb.append("DEVICE:")
        sb.append(Build.DEVICE)
        sb.append("\t")
        sb.append("BRAND:")
        sb.append(Build.BRAND)
        sb.append("\t")
        sb.append("MANUFACTURER:")
        sb.append(Build.MANUFACTURER)
        sb.append("\t")
        sb.append("app verson name:")
        sb.append(DateUtils2.appVersionName)
        sb.append("\t")

        sb.append("thread:")
        // Records the thread that first touched DeviceInfo, not the caller's thread.
        sb.append(Thread.currentThread().toString())

        deviceInfo = sb.toString()
    }
}
