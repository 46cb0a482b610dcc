/*
 * Dismisses an AlertDialogs as a function value of type (AlertDialogs, View) -> Unit, with a
 * shared instance in the companion object.
 */
package com.selravia.business_manager.utils

import android.view.View
import com.selravia.business_manager.ui.comment.AlertDialogs

class ChancePointDismissHandler : (AlertDialogs, View) -> Unit {
    /**
     * Forwards to dismissDialog, which ignores the View argument.
     */
    override fun invoke(alertDialog: AlertDialogs, button: View) {
        dismissDialog(alertDialog, button)
    }

    fun dismissDialog(alertDialog: AlertDialogs, button: View) {
        alertDialog.dismiss()
    }

    companion object {
        val dismissHandler = ChancePointDismissHandler()
    }

}
