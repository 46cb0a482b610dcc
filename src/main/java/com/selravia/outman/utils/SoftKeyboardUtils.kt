package com.selravia.outman.utils

import android.app.Activity
import android.graphics.Rect

/**
 * Reports the soft keyboard opening and closing, judged from the visible height of the window.
 */
object SoftKeyboardUtils {

    interface SoftKeyboardListener {
        fun onKeyboardShow(keyboardHeight: Int)
        fun onKeyboardHide(height: Int)
    }

    @JvmStatic
    fun setListener(activity: Activity?, listener: SoftKeyboardListener) {
        val rootView = activity?.window?.decorView ?: return
        var lastVisibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.height()
            if (lastVisibleHeight == 0) {
                lastVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            // A shrink or growth of more than 200 px is the keyboard, not a bar.
            if (lastVisibleHeight - visibleHeight > 200) {
                listener.onKeyboardShow(lastVisibleHeight - visibleHeight)
                lastVisibleHeight = visibleHeight
            } else if (visibleHeight - lastVisibleHeight > 200) {
                listener.onKeyboardHide(visibleHeight - lastVisibleHeight)
                lastVisibleHeight = visibleHeight
            }
        }
    }
}
