// Anko 0.10.8 stand-in (org.jetbrains.anko, not served): a small replacement written from the app's callers; the alert builder over the platform AlertDialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View

/**
 * Wraps one platform AlertDialog.Builder: each property setter and button call forwards to it,
 * every getter throws, button handlers drop the clicked-button index, and show() builds and
 * displays the dialog.
 */
class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)

    override var title: CharSequence
        get() = throw UnsupportedOperationException("Property does not have a getter")
        set(value) { builder.setTitle(value) }

    override var message: CharSequence
        get() = throw UnsupportedOperationException("Property does not have a getter")
        set(value) { builder.setMessage(value) }

    override var customView: View
        get() = throw UnsupportedOperationException("Property does not have a getter")
        set(value) { builder.setView(value) }

    override var isCancelable: Boolean
        get() = throw UnsupportedOperationException("Property does not have a getter")
        set(value) { builder.setCancelable(value) }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun neutralPressed(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNeutralButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}
