// WPopup stand-in (com.wanglu.lib, not served): a small replacement written from the app's callers; what a popup shows and how.
package com.wanglu.lib

import android.app.Activity
import android.view.ViewGroup

data class WPopParams(
    val layoutRes: Int,
    val activity: Activity,
    var isDim: Boolean = false,
    var dimValue: Float = 0.4f,
    var cancelable: Boolean = true,
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
)
