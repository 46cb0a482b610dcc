// WPopup stand-in (com.wanglu.lib, not served): a small replacement written from the app's callers; dp/sp conversion and the screen width.
package com.wanglu.lib

import android.content.Context

object Utils {
    fun dp2px(context: Context, dpValue: Int): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun sp2px(context: Context, spValue: Int): Int =
        (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
