/*
 * Confirm handler for the exit dialog: it dismisses, then calls callSuperBack on the builder's
 * activity.
 */
package com.selravia.outman.activity

import android.content.DialogInterface

class ExitConfirmListener(private val builder: DisposeExitDialogBuilder) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
        builder.activity.callSuperBack()
    }

}
