package com.selravia.business_manager.utils

import android.content.res.Resources

/**
 * dp/sp to pixel conversion with the display metrics of the device. The conversions round to the
 * nearest pixel.
 */
object DensityUtils {

    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dip(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun spToPx(sp: Float): Float = sp * metrics.scaledDensity

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()
}

// Extension forms of the same conversion.

fun Float.dp2px(): Int = DensityUtils.dp2px(this)

fun Float.dpToPx(): Int = DensityUtils.dp2px(this)

val Float.dp: Int
    get() = DensityUtils.dp2px(this)
