package com.selravia.outman.activity

import android.content.DialogInterface
import com.selravia.business_manager.food_safty.R
import org.jetbrains.anko.AlertBuilder

/**
 * Anko alert setup used as a receiver lambda. The message formats confirm_f with
 * taskActivity.buttonText, and confirm passes this builder to SubmitConfirmAction.
 */
class TaskSubmitDialogBuilder(val taskActivity: TaskProcessActivity) : ((AlertBuilder<DialogInterface>) -> Unit) {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
            builder.apply {
                title = taskActivity.getString(R.string.reminder)
                message = taskActivity.getString(R.string.confirm_f, taskActivity.buttonText)
                negativeButton(taskActivity.getString(R.string.cancel), SubmitDismissListener::onDismissClicked)
                positiveButton(taskActivity.getString(R.string.confirm), SubmitConfirmListener(taskActivity)::onConfirmSubmit)
            }
    }
}
