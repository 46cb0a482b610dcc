/*
 * Fills an Anko AlertBuilder, invoked as a lambda, with a reminder dialog asking the user to
 * confirm exiting the activity.
 */
package com.selravia.outman.activity

import android.content.DialogInterface
import com.selravia.business_manager.food_safty.R
import org.jetbrains.anko.AlertBuilder

class ExitDialogBuilder(private val activity: AccidentReportActivity) : ((AlertBuilder<out DialogInterface>) -> Unit) {
  override fun invoke(dialog: AlertBuilder<out DialogInterface>) {
    buildExitDialog(dialog)
  }

  private fun buildExitDialog(builder: AlertBuilder<out DialogInterface>) {
    builder.apply {
      title = activity.getString(R.string.reminder)
      message = activity.getString(R.string.confirm_to_exit)
      negativeButton(activity.getString(R.string.cancel)) {
        it.dismiss()
      }
      positiveButton(activity.getString(R.string.confirm)) {
        // The dialog is dismissed first. Only confirming reaches callSuperBack; the negative
        // button just dismisses.
        it.dismiss()
        activity.callSuperBack()
      }
    }

  }
}
