// Anko 0.10.8 stand-in (org.jetbrains.anko, not served): a small replacement written from the app's callers; the holder that customView's DSL adds its one view to.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

class AnkoContext(val ctx: Context) : ViewManager {
    var view: View? = null
        private set

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (this.view != null) throw IllegalStateException("View is already set: ${this.view}")
        if (params != null) view.layoutParams = params
        this.view = view
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    override fun removeView(view: View) {
        if (this.view == view) this.view = null
    }
}
