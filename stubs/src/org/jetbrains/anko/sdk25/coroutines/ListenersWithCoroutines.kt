// Anko 0.10.8 stand-in (org.jetbrains.anko.sdk25.coroutines, not served): a small replacement written from the app's callers; a click listener that runs its handler as a coroutine on the main thread.
package org.jetbrains.anko.sdk25.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun View.onClick(handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v ->
        GlobalScope.launch(Dispatchers.Main) { handler(v) }
    }
}
