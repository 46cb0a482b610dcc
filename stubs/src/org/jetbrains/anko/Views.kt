// Anko 0.10.8 stand-in (org.jetbrains.anko, not served): a small replacement written from the app's callers; view properties, find and the textView builder.
package org.jetbrains.anko

import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

// Like Anko, the write-only properties have no getter.
private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

var TextView.textColor: Int
    get() = noGetter()
    set(v) = setTextColor(v)

var TextView.textColorResource: Int
    get() = noGetter()
    set(colorId) = setTextColor(ContextCompat.getColor(context, colorId))

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

// Builds a TextView in the manager's context, lets init set it up, then adds it.
inline fun ViewManager.textView(init: TextView.() -> Unit): TextView {
    val view = TextView((this as AnkoContext).ctx)
    view.init()
    addView(view, null)
    return view
}
