/*
 * Stateless negative-button handler that only dismisses the given dialog.
 */
package com.selravia.outman.activity

import android.content.DialogInterface

object ConfirmDismissListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }

}
