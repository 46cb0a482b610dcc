// WPopup stand-in (com.wanglu.lib, not served): a small replacement written from the app's callers; a PopupWindow holding the params' layout, shown beside an anchor view.
package com.wanglu.lib

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

open class BasePopup(val popParams: WPopParams, onDismissListener: PopupWindow.OnDismissListener? = null) {

    private val window = popParams.activity.window
    private val content: View = popParams.activity.layoutInflater.inflate(popParams.layoutRes, null)
    private val popup = PopupWindow(content, popParams.width, popParams.height, true)

    init {
        // A cancelable popup closes on an outside touch; otherwise only dismiss() closes it.
        popup.isOutsideTouchable = popParams.cancelable
        popup.setBackgroundDrawable(if (popParams.cancelable) ColorDrawable(Color.TRANSPARENT) else null)
        popup.setOnDismissListener {
            restoreDim()
            onDismissListener?.onDismiss()
        }
    }

    fun findViewById(id: Int): View? = content.findViewById(id)

    fun dismiss() {
        if (popup.isShowing) popup.dismiss()
    }

    // Places the popup on the given side of view, centred on it, and shows it.
    open fun showAtDirectionByView(view: View, direction: Int) {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = if (popParams.width == ViewGroup.LayoutParams.MATCH_PARENT) window.decorView.width else content.measuredWidth
        val height = content.measuredHeight
        val x: Int
        val y: Int
        when (direction) {
            WPopupDirection.LEFT -> {
                x = location[0] - width
                y = location[1] + view.height / 2 - height / 2
            }
            WPopupDirection.RIGHT -> {
                x = location[0] + view.width
                y = location[1] + view.height / 2 - height / 2
            }
            WPopupDirection.TOP -> {
                x = location[0] + view.width / 2 - width / 2
                y = location[1] - height
            }
            else -> {
                x = location[0] + view.width / 2 - width / 2
                y = location[1] + view.height
            }
        }
        applyDim()
        popup.showAtLocation(view, Gravity.NO_GRAVITY, x, y)
    }

    private fun applyDim() {
        if (!popParams.isDim) return
        window.attributes = window.attributes.apply { alpha = popParams.dimValue }
    }

    private fun restoreDim() {
        if (!popParams.isDim) return
        window.attributes = window.attributes.apply { alpha = 1f }
    }
}
