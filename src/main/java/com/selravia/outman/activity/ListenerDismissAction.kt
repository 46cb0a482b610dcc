/*
 * Dialog callback that only dismisses the dialog it receives.
 */
package com.selravia.outman.activity

import android.content.DialogInterface

object ListenerDismissAction : ((DialogInterface) -> Unit){
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }

}
