// Anko 0.10.8 stand-in (org.jetbrains.anko, not served): a small replacement written from the app's callers; dp and layout sizes.
package org.jetbrains.anko

import android.content.Context
import android.view.ViewGroup

const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
