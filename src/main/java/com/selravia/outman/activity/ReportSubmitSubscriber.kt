/*
 * Handles the result of submitting a handle-status form. On success, it clears the edited flag and
 * all three pending opinions and redraws the submitting row. For submissions of type 2, it also
 * posts a DisposeReportUpdateEvent on the default EventBus. Both success and error reset the
 * activity's submitting flag.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.report_form_list.HandleStatusSubmit
import org.greenrobot.eventbus.EventBus

class ReportSubmitSubscriber(private val submitClick: SubmitClickListener, private val submit: HandleStatusSubmit, activity: BaseActivity) : ErrorObserver<String>(activity) {
    override fun onNext(t: String) {
        super.onNext(t)
        submitClick.parent.activity.editing = false
        submitClick.parent.activity.handleStatusSubmit?.reviewOpinion = null
        submitClick.parent.activity.handleStatusSubmit?.handlingOpinion = null
        submitClick.parent.activity.handleStatusSubmit?.handleResultOpinion = null
        submitClick.parent.activity.mLastAdapterManager.notifyItemChanged(submitClick.holder.layoutPosition)
        // Only type 2 submissions post the update event, and other types just refresh the row.
        if (submit.type == 2) {
            // Posts whether operate type is 1 or the current item is 3
            val isFollow = (submitClick.parent.activity.reportFormData!!.userBasic.operateType == 1) || submitClick.parent.currentItem[0] == 3
            EventBus.getDefault().post(DisposeReportUpdateEvent(isFollow))
        }
        // The submitting flag is cleared last on success, after the state reset and any event
        // post.
        submitClick.parent.activity.submitting = false
    }

    override fun onError(e: Throwable) {
        // The flag is cleared before delegating, so it is reset even if the base error handling
        // throws.
        submitClick.parent.activity.submitting = false
        super.onError(e)
    }
}
