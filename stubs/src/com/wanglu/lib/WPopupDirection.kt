// WPopup stand-in (com.wanglu.lib, not served): a small replacement written from the app's callers; the sides of an anchor a popup can open on.
package com.wanglu.lib

object WPopupDirection {
    const val LEFT = -1
    const val RIGHT = -2
    const val BOTTOM = -3
    const val TOP = -4
}
