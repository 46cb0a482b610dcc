/*
 * Fills an Anko alert that asks whether to save unsaved work before leaving TaskProcessActivity;
 * both buttons act on that activity.
 */
package com.selravia.outman.activity

import android.content.DialogInterface
import com.selravia.business_manager.food_safty.R
import org.jetbrains.anko.AlertBuilder

class TaskExitDialogBuilder(private val taskActivity: TaskProcessActivity) {
    /**
     * "Save" dismisses the dialog and then saves. "Give up" dismisses it and finishes without
     * saving.
     */
    fun buildExitDialog(builder: AlertBuilder<DialogInterface>) {
        builder.run {
            title = taskActivity.getString(R.string.reminder)
            message = taskActivity.getString(R.string.operation_not_saved_need_to_save)
            // Save sits on the negative button and give up on the positive one, the reverse of the
            // cancel/confirm dialogs.
            negativeButton(taskActivity.getString(R.string.save)) {
                it.dismiss()
                taskActivity.save()
            }
            positiveButton(taskActivity.getString(R.string.give_up)) {
                it.dismiss()
                taskActivity.finish()
            }
        }
    }
}
