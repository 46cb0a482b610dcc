/*
 * Handles a successful audit submission reply: after the base observer's onNext, it shows a
 * success toast, posts a RefreshEvent and finishes the task activity.
 */
package com.selravia.outman.activity

import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import org.greenrobot.eventbus.EventBus

class AuditSubmitObserver(private val action: SubmitAuditAction, activity: BaseActivity) : ErrorObserver<String>(activity) {
    override fun onNext(t: String) {
        super.onNext(t)
        // The activity is reached through the action's dialog builder, so the activity that opened
        // the confirm dialog is the one closed.
        with(action.dialogBuilder) {
            Toast.makeText(taskActivity, taskActivity.getString(R.string.successful_review_submission), Toast.LENGTH_SHORT).show()
            EventBus.getDefault().post(RefreshEvent())
            taskActivity.finish()
        }

    }

}
