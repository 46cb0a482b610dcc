/*
 * Handles a successful certificate save. It posts an EventBus message chosen by the activity's
 * current form item, removes commonFormDataBox's id from formBox, and finishes the activity.
 * Failures are left to ErrorObserver.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.report_form_list.CommonFormData
import org.greenrobot.eventbus.EventBus

class SaveCertObserver(private val activity: AccidentReportActivity, private val data: CommonFormData, baseActivity: BaseActivity)
  : ErrorObserver<Map<String, Long>>(baseActivity) {
  override fun onNext(t: Map<String, Long>) {
    super.onNext(t)
    val item = activity.commonFormItem
    // unionType 2 (a task operate item) reports LongPair(reportId, unionId) to the task screen;
    // any other case reports the checklist-finished Triple with formMainId.
    if(item != null && item.unionType == 2) {
      EventBus.getDefault().post(LongPair(t["reportID"] ?: throw IllegalStateException(""), data.unionId))
    } else {
      // Here reportID is asserted with !!, so a missing key throws NullPointerException; a null
      // formMainId is stringified as "null".
      EventBus.getDefault().post(Triple<String, String, String>(
        "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED",
        activity.commonFormItem?.formMainId.toString(),
        t["reportID"]!!.toString()))
    }

    // The removal runs only when a boxed form exists, and always before finish.
    activity.commonFormDataBox?.let {
      val toDeleteId = it.id
      activity.formBox.remove(toDeleteId)
    }

    activity.finish()
  }
}
