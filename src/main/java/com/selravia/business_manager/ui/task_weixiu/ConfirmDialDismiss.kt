/*
 * Adapts dismissing an AlertDialogs to a two-argument click callback; DISMISS_ACTION is one shared
 * instance that ignores the clicked view.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.view.View
import com.selravia.business_manager.ui.comment.AlertDialogs

internal class ConfirmDialDismiss : Function2<AlertDialogs, View, Unit> {
    fun dismissAlert(alertDialog: AlertDialogs, button: View) {
        alertDialog.dismiss()
    }

    override fun invoke(p1: AlertDialogs, p2: View) {
        dismissAlert(p1, p2)
    }

    companion object {
        val DISMISS_ACTION = ConfirmDialDismiss()
    }
}
