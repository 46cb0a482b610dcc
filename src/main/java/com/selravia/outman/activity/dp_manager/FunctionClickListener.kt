/*
 * Wraps a Kotlin lambda as a View.OnClickListener and hands each clicked view to it.
 */
package com.selravia.outman.activity.dp_manager

import android.view.View

internal class FunctionClickListener(private val callback: ((View) -> Unit)) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.invoke(v)
    }
}
