/*
 * Fills an Anko alert builder with a confirmation dialog for DisposeReportActivity. Cancel runs
 * ConfirmDismissListener, which only dismisses. Confirm runs ConfirmOkListener, which reaches the
 * activity through this builder.
 */
package com.selravia.outman.activity

import android.content.DialogInterface
import com.selravia.business_manager.food_safty.R
import org.jetbrains.anko.AlertBuilder

/**
 * Implementing the function type lets an instance be passed wherever Anko expects a builder
 * lambda.
 */
class ConfirmDialogBuilder(val activity: DisposeReportActivity) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        showConfirmDialog(builder)
    }

    private fun showConfirmDialog(builder: AlertBuilder<out DialogInterface>) {
        builder.title = activity.getString(R.string.reminder)
        builder.message = activity.getString(R.string.confirm_give_up)
        builder.negativeButton(activity.getString(R.string.cancel), ConfirmDismissListener)
        builder.positiveButton(activity.getString(R.string.confirm), ConfirmOkListener(this))
    }

}
