/*
 * Builds a confirm-submit dialog whose positive button sends the activity's requestData to
 * saveSubmit with the given status. On success it shows a submitted or saved toast depending on
 * status, posts RefreshEvent and finishes the activity. ErrorObserver handles failures.
 */
package com.selravia.outman.activity

import android.content.DialogInterface
import android.widget.Toast
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.acci_rep.ARSData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.models.report_form_list.ReportFormData
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.AlertBuilder

class SubmitDialogBuilder(private val activity: AccidentReportActivity, private val status: Int) : ((AlertBuilder<out DialogInterface>) -> Unit) {
  override fun invoke(dialog: AlertBuilder<out DialogInterface>) {
    buildSubmitDialog(dialog)
  }

  private fun buildSubmitDialog(builder: AlertBuilder<out DialogInterface>) {
    builder.apply {
      title = activity.getString(R.string.reminder)
      message = activity.getString(R.string.confirm_to_submit)
      negativeButton(activity.getString(R.string.cancel)) {
        it.dismiss()
      }
      positiveButton(activity.getString(R.string.confirm)) {
        it.dismiss()

        // An absent unionMenuId extra reads as 0, which is sent as null in ARSData.
        val union = activity.intent.getLongExtra("unionMenuId", 0L) ?: 0L
        val formListItem = activity.reportFormListItem
        // The operate id comes from reportFormListItem when it is present; otherwise it comes from
        // reportListItem, and it may be null.
        val operateId = if (formListItem != null) formListItem.reportingFormOperateId
          else activity.reportListItem?.reportingFormOperateId
        val arsData =
          ARSData(operateId, activity.reportListItem?.id, activity.reportListItem?.formResultId,
              if (union == 0L) null else union, activity.requestData, status)
        // The request is made only after the user confirms.
        val request = RetrofitClient.apiService().saveSubmit(arsData).compose(RxSchedulers.applySchedulers())
        request.subscribe(object : ErrorObserver<ReportFormData>(activity) {
          override fun onNext(t: ReportFormData) {
            super.onNext(t)
            // Status 0 is reported as a save, and any other value is reported as a submit.
            if(status != 0) {
              Toast.makeText(activity, activity.getString(R.string.submit_successed), Toast.LENGTH_SHORT).show()
            } else {
              Toast.makeText(activity, activity.getString(R.string.successfully_saved), Toast.LENGTH_SHORT).show()
            }
            EventBus.getDefault().post(RefreshEvent())
            activity.finish()
          }
        })
      }
    }

  }
}
