package com.selravia.business_manager.utils

import android.util.Log
import com.selravia.App

/**
 * Logging wrapper. The debug-level calls (log, d, debug) print only while App.debugEnabled is on;
 * info, warn and error always print.
 */
object LogUtils {

    @JvmStatic
    fun log(msg: Any?) {
        log("LogUtils", msg)
    }

    @JvmStatic
    fun log(tag: String?, msg: Any?) {
        if (App.debugEnabled) Log.d(tag ?: "", msg.toString())
    }

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        log(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String?, msg: Any?) {
        log(tag, msg)
    }

    @JvmStatic
    fun info(tag: String?, msg: Any?) {
        Log.i(tag ?: "", msg.toString())
    }

    @JvmStatic
    fun warn(tag: String?, msg: Any?) {
        Log.w(tag ?: "", msg.toString())
    }

    @JvmStatic
    fun error(tag: String?, msg: Any?) {
        Log.e(tag ?: "", msg.toString())
    }
}
