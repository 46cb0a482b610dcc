/*
 * Negative-button handler that only closes the dialog and leaves the activity untouched.
 */
package com.selravia.outman.activity

import android.content.DialogInterface

object SubmitDismissListener {
    fun onDismissClicked(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
