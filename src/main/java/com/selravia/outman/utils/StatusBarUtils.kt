package com.selravia.outman.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar set-up of the full-screen login screens.
 */
object StatusBarUtils {

    /**
     * A transparent status bar with the content laid out beneath it.
     */
    @JvmStatic
    fun setTransparent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setStatusBar(activity: Activity) {
        setTransparent(activity)
    }

    /**
     * Dark status bar icons when [lightMode] is on, white ones otherwise.
     */
    @JvmStatic
    fun setLightMode(activity: Activity, lightMode: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (lightMode) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, lightMode: Boolean) {
        setLightMode(activity, lightMode)
    }

    @JvmStatic
    fun setStatusBarMode(activity: Activity, lightMode: Boolean) {
        setLightMode(activity, lightMode)
    }
}
