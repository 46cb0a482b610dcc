// Anko 0.10.8 stand-in (org.jetbrains.anko, not served): a small replacement written from the app's callers; alert {} on a Context.
package org.jetbrains.anko

import android.content.Context
import android.content.DialogInterface

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    AndroidAlertBuilder(this).apply { init() }
