/*
 * Sets up the same title and message as ConfirmDialogBuilder but attaches the exit handlers:
 * cancel only dismisses, while confirm dismisses and then calls the activity's callSuperBack.
 */
package com.selravia.outman.activity

import android.content.DialogInterface
import com.selravia.business_manager.food_safty.R
import org.jetbrains.anko.AlertBuilder

class DisposeExitDialogBuilder(val activity: DisposeReportActivity) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        showExitDialog(builder)
    }

    private fun showExitDialog(builder: AlertBuilder<out DialogInterface>) {
        builder.title = activity.getString(R.string.reminder)
        // This is the same confirm_give_up text the confirm dialog shows, so the two dialogs
        // differ only in their positive action.
        builder.message = activity.getString(R.string.confirm_give_up)
        builder.negativeButton(activity.getString(R.string.cancel), ExitDismissListener)
        builder.positiveButton(activity.getString(R.string.confirm), ExitConfirmListener(this))
    }

}
