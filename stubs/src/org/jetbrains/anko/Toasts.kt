// Anko 0.10.8 stand-in (org.jetbrains.anko, not served): a small replacement written from the app's callers; a short toast.
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
