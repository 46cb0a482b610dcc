/*
 * Builds the confirm-to-submit alert for AccidentReportActivity, and on confirmation chooses one
 * of three submission paths. The path depends on which activity field is non-null, checked in this
 * order: commonFormItem, certTypeItem, then certFormData; if all three are null, the dialog only
 * closes. The two certification paths first request a submit token and then chain the save call
 * onto it. On success they post a LongPair of the cert id and the returned certResultId, show a
 * toast, and finish the activity.
 */
package com.selravia.outman.activity

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.CertFormDataSubmit
import com.selravia.outman.models.SubmitToken
import com.selravia.outman.models.report_form_list.CommonFormData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.AlertBuilder

/**
 * Implements the builder function type, so an instance can be passed wherever an Anko alert lambda
 * is expected; it reads all of its form state from the activity it holds.
 */
internal class ConfirmSubmitDialogBuilder(private val activity: AccidentReportActivity) :
  (AlertBuilder<DialogInterface>) -> Unit {
  override fun invoke(builder: AlertBuilder<DialogInterface>) {
    builder.title = activity.getString(R.string.reminder)
    builder.message = activity.getString(R.string.confirm_to_submit)

    builder.negativeButton(activity.getString(R.string.cancel), ListenerDismissAction)
    builder.positiveButton(activity.getString(R.string.confirm)) {
      // The dialog is dismissed before the network call starts, so the request's outcome never
      // depends on the dialog.
      it.dismiss()

      // Either saves a common form, submits a new certification form, or updates an existing one
      if (activity.commonFormItem != null) {
        // Combines the identifiers from commonFormItem with the activity's current requestData;
        // SaveCertObserver receives both the activity and this payload.
        val commonFormData: CommonFormData = CommonFormData(
          formId = activity.commonFormItem!!.formMainId,
          formComponents = activity.requestData,
          parentFormId = activity.commonFormItem!!.parentFormId,
          unionId = activity.commonFormItem!!.unionId,
          unionType = activity.commonFormItem!!.unionType
        )

        RetrofitClient.apiService().saveCommonForm(commonFormData)
          .compose(RxSchedulers.applySchedulers())
          .subscribe(SaveCertObserver(activity, commonFormData, activity))
      } else if (activity.certTypeItem != null) {
        // This path also requires commonFormData to be non-null, because formId and formName are
        // read from it with !!.
        val submit = CertFormDataSubmit(
          certId = activity.certTypeItem!!.certId,
          certResultId = activity.certTypeItem?.certResultId,
          formId = activity.commonFormData!!.formId,
          formComponents = activity.requestData,
          formName = activity.commonFormData!!.formName,
          authorizedDptId = activity.certTypeItem?.authorizedDptId
        )
        // The token request runs first, and SubmitTokenMapper turns each token into the actual
        // submit call, so the submission never runs without a token.
        val dispatch =
          RetrofitClient.apiService().getSubmitToken().compose(RxSchedulers.applySchedulers())
            .flatMap(SubmitTokenMapper(submit))

        dispatch.subscribe(object : ErrorObserver<Map<String, Long>>(activity) {
          override fun onNext(t: Map<String, Long>) {
            super.onNext(t)
            EventBus.getDefault().post(
              LongPair(
                activity.certTypeItem!!.certId,
                t["certResultId"] ?: error("")
              )
            )
            Toast.makeText(
              activity,
              activity.getString(R.string.submit_successed),
              Toast.LENGTH_SHORT
            ).show()
            activity.finish()
          }
        })
      } else if (activity.certFormData != null) {
        val submit = activity.certFormData
        // Mutates the activity's existing certFormData in place, so saveCert sends the components
        // as they are now.
        submit!!.formComponents = activity.requestData
        val dispatch =
          RetrofitClient.apiService().getSubmitToken().compose(RxSchedulers.applySchedulers())
            .flatMap { submitToken: SubmitToken ->
              RetrofitClient.apiService()
                .saveCert(activity.certFormData!!, submitToken.submitToken)
                .compose(RxSchedulers.applySchedulers())
            }

        dispatch.subscribe(object : ErrorObserver<Map<String, Long>>(activity) {
          override fun onNext(t: Map<String, Long>) {
            super.onNext(t)
            EventBus.getDefault().post(
              LongPair(
                activity.certFormData!!.certId,
                t["certResultId"] ?: error("")
              )
            )
            Toast.makeText(
              activity,
              activity.getString(R.string.update_successful),
              Toast.LENGTH_SHORT
            ).show()
            // Only the update path sets RESULT_OK, which lets a caller that started this activity
            // for a result tell that an existing form was changed.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
          }
        })
      }
    }
  }
}
