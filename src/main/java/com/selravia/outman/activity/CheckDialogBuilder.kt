/*
 * Fills an Anko alert for confirming a review: the message formats confirm_f with the activity's
 * buttonText, cancel only dismisses, and confirm runs SubmitAuditAction, which gets this builder
 * to reach the activity.
 */
package com.selravia.outman.activity

import android.content.DialogInterface
import com.selravia.business_manager.food_safty.R
import org.jetbrains.anko.AlertBuilder

class CheckDialogBuilder(val taskActivity: TaskProcessActivity) : ((AlertBuilder<DialogInterface>) -> Unit) {
    override fun invoke(builder: AlertBuilder<DialogInterface>): Unit {
        builder.apply {
            title = taskActivity.getString(R.string.reminder)
            message = taskActivity.getString(R.string.confirm_f, taskActivity.buttonText)
            negativeButton(taskActivity.getString(R.string.cancel), DismissAction)
            positiveButton(taskActivity.getString(R.string.confirm), SubmitAuditAction(this@CheckDialogBuilder))
        }
    }
}
