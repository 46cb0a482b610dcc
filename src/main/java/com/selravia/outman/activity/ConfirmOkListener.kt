/*
 * Positive-button handler that dismisses the dialog, then calls loadDetail(true) on the builder's
 * activity.
 */
package com.selravia.outman.activity

import android.content.DialogInterface

class ConfirmOkListener(private val builder: ConfirmDialogBuilder) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
        builder.activity.loadDetail(true)
    }

}
