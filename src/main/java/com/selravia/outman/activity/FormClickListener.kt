/*
 * Click handler for a form row in a task item. From the task's submission state, the row's
 * completion flag and whether the user is the executor, it opens AccidentReportActivity to fill in
 * or view a form, or shows a toast.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.models.FormListItem
import com.selravia.outman.models.OperatorDataListItem
import com.selravia.outman.models.report_form_list.CommonFormItem
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class FormClickListener(private val binder: TaskItemBinder, val formItem: FormListItem, val listItem: OperatorDataListItem) : View.OnClickListener {
    override fun onClick(view: View) {
        // The fill-in path needs an unsubmitted task, an unfinished form and the executor user; it
        // passes the row's ids, name and formType 2 as CommonFormData.
        if (binder.activity.detailData!!.isUnTaskSubmitted && formItem.isShowCompleted.not() && binder.isExeUser) {
            with(binder.activity) {
                startActivity<AccidentReportActivity>("CommonFormData" to CommonFormItem(listItem.formId,fTitle = listItem.formName,formType = 2, fId = listItem.id))
            }
            return
        }
        // A completed form opens read-only by reportId, whatever the task state or user.
        if (formItem.isShowCompleted) {
            with(binder.activity) {
                startActivity<AccidentReportActivity>("CommonFormReportId" to listItem.reportId)
            }
        } else {
            // An unfinished form on an already submitted task can't be filled in by the executor.
            if (binder.activity.detailData!!.isUnTaskSubmitted.not() && binder.isExeUser) {
                with(binder.activity) {
                    toast(getString(R.string.task_submitted_and_the_not_supported))
                }
            } else if (!binder.isExeUser) {
                with(binder.activity) {
                    toast(getString(R.string.executor_can_by_meter))
                }
            } else {
                with(binder.activity) {
                    toast(getString(R.string.operation_error))
                }
            }
        }


    }

}
