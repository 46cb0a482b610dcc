package com.selravia.outman.activity

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.report_form_list.HandleStatusSubmit
import org.greenrobot.eventbus.EventBus

class ReportSubmitSubscriber(private val submitClick: SubmitClickListener, private val submit: HandleStatusSubmit, activity: BaseActivity) : ErrorObserver<String>(activity) {
    override fun onNext(t: String) {
        super.onNext(t)
        // A successful submit resets the draft: editing is cleared and all three opinions are
        // dropped.
        DisposeReportActivity.setEditing(submitClick.outer.activity, false)
        DisposeReportActivity.getHandleStatusSubmit(submitClick.outer.activity)?.reviewOpinion = null
        DisposeReportActivity.getHandleStatusSubmit(submitClick.outer.activity)?.handlingOpinion = null
        DisposeReportActivity.getHandleStatusSubmit(submitClick.outer.activity)?.handleResultOpinion = null
        DisposeReportActivity.getLastAdapterManager(submitClick.outer.activity).j(submitClick.holder.layoutPosition)
        // Only type 2 submissions post an update event.
        if (submit.type == 2) {
            // Posts whether operate type is 1 or the current item is 3
            val isFollow = (DisposeReportActivity.getReportFormData(submitClick.outer.activity)!!.userBasic.operateType == 1) || submitClick.outer.currentItem[0] == 3
            EventBus.getDefault().post(DisposeReportUpdateEvent(isFollow))
        }
        // The submitting flag is reset last, after any event has been posted.
        DisposeReportActivity.setSubmitting(submitClick.outer.activity, false)
    }
}
