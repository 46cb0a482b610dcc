/*
 * Adapts a Kotlin function into a View.OnClickListener that forwards each clicked view.
 */
package com.selravia.outman.activity.work_bench

import android.view.View

class ClickListener(private val handler: (View?) -> Unit) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        handler(view)
    }
}
