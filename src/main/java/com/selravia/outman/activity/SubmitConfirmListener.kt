/*
 * Runs the positive button of the submit confirmation. It closes the dialog and sends the
 * activity's prepared submitModel to the server. On success it shows a toast, deletes the local
 * drafts, posts a RefreshEvent and finishes the activity. Failures go to ErrorObserver, so drafts
 * survive a failed submit.
 */
package com.selravia.outman.activity

import android.content.DialogInterface
import android.widget.Toast
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.TaskExeSubmitModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import org.greenrobot.eventbus.EventBus

class SubmitConfirmListener (private val taskActivity: TaskProcessActivity) {
    fun onConfirmSubmit(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        // submitModel must already be set when the user confirms; each item is converted to its
        // submit form.
        val temp = TaskExeSubmitModel(
            taskActivity.submitModel!!.id, taskActivity.submitModel!!.operateItemType,
            taskActivity.submitModel!!.operatorDataList.map { it.copyToOperatorSubmitItem() })

        RetrofitClient.api.exeSubmit(temp)
            .compose(RxSchedulers.io())
            .subscribe(object : ErrorObserver<String>(
                taskActivity
            ) {

                override fun onNext(t: String) {
                    super.onNext(t)
                    Toast.makeText(
                        taskActivity, taskActivity
                            .getString(R.string.the_task_has_been_submitted),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // Drafts are removed by mId only after the server has accepted the submission.
                    taskActivity.savedDbItems?.forEach {
                        taskActivity.taskSubmitDBBox.remove(it.mId)
                    }
                    EventBus.getDefault().post(RefreshEvent())
                    taskActivity.finish()
                }
            })
    }
}
