// Anko 0.10.8 stand-in (org.jetbrains.anko, not served): a small replacement written from the app's callers; the alert builder interface and its helpers.
package org.jetbrains.anko

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewManager

interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context

    var title: CharSequence
    var message: CharSequence
    var customView: View
    var isCancelable: Boolean

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun neutralPressed(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)

    fun show(): D
}

fun AlertBuilder<*>.yesButton(handler: (dialog: DialogInterface) -> Unit) =
    positiveButton(ctx.getString(android.R.string.yes), handler)

fun AlertBuilder<*>.noButton(handler: (dialog: DialogInterface) -> Unit) =
    negativeButton(ctx.getString(android.R.string.no), handler)

// Builds the views of dsl and sets the single resulting view as the dialog's content.
inline fun AlertBuilder<*>.customView(dsl: ViewManager.() -> Unit) {
    val context = AnkoContext(ctx)
    context.dsl()
    context.view?.let { customView = it }
}
