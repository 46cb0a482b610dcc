package com.selravia.business_manager.utils

import android.os.Handler
import android.os.Looper

/**
 * Posts work to the main thread, optionally after a delay in milliseconds. The screens call the
 * same operation under several names.
 */
object ThreadUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    @JvmOverloads
    fun postDelayed(runnable: Runnable, delayMillis: Long = 0L) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    @JvmOverloads
    fun postOnMainThread(runnable: Runnable, delayMillis: Long = 0L) {
        postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun post(runnable: Runnable) {
        postDelayed(runnable, 0L)
    }

    @JvmStatic
    fun postUITask(runnable: Runnable) {
        postDelayed(runnable, 0L)
    }

    @JvmStatic
    @JvmOverloads
    fun runDelayed(block: () -> Unit, delayMillis: Long = 0L) {
        postDelayed(Runnable { block() }, delayMillis)
    }
}

/**
 * Top-level form of ThreadUtils.runDelayed.
 */
fun runDelayed(block: () -> Unit, delayMillis: Long = 0L) {
    ThreadUtils.runDelayed(block, delayMillis)
}
