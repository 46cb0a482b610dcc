/*
 * Confirm-button action of the review dialog: it dismisses the dialog, copies images and review
 * text into the audit submit model and sends it, with AuditSubmitObserver handling the reply.
 */
package com.selravia.outman.activity

import android.content.DialogInterface
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

class SubmitAuditAction(val dialogBuilder: CheckDialogBuilder) : ((DialogInterface) -> Unit) {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        with(dialogBuilder.taskActivity) {
             // Nothing is sent when auditSubmitModel is null; missing review text goes as "".
             submitModel!!.auditSubmitModel?.let {
                it.imgUrl = submitModel?.images
                it.auditView = submitModel?.checkText?.get() ?: ""
                RetrofitClient.getApiService().auditSubmit(it).compose(RxSchedulers.ioToMain()).subscribe(
                        AuditSubmitObserver(this@SubmitAuditAction, dialogBuilder.taskActivity))
            }
        }
    }
}
