/*
 * Binds the task's button row. It checks the owner's detailData to see whether submitting is still
 * allowed, then sets the submit text. It wires the left button to the agent picker and the submit
 * button to a throttled handler. The click helpers reach back through this binder for owner,
 * activity and requestCodeDaiBan. detailData must be non-null when a holder is bound.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.databinding.TaskProcessButtonBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.enmu.WorkTypeEnum
import com.github.nitrico.lastadapter.Holder
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class AgentHolderBinder(
    owner: TaskProcessActivity,
    activity: TaskProcessActivity,
    requestCodeDaiBan: Int
) :
    (Holder<TaskProcessButtonBinding>) -> Unit {

    val activity = activity
    val requestCodeDaiBan = requestCodeDaiBan

    val owner: TaskProcessActivity = owner

    override fun invoke(holder: Holder<TaskProcessButtonBinding>) {

        // submitEndTime is compared in seconds. A missing or non-numeric value becomes 0, which
        // skips the deadline check.
        val time = owner.detailData?.submitEndTime?.toLongOrNull() ?: 0L
        if (owner.detailData!!.isUnTaskSubmitted && time > 0L) {
            // Only an explicit false blocks submitting; null does not. Example: with time 1000 and
            // a current time of 1001 s, the button is disabled and no listeners are attached.
            if (owner.detailData!!.allowTimeoutSubmit == false && (System.currentTimeMillis() / 1000) > time) {
                holder.binding.tvSubmit.apply {
                    this.text = owner.getString(R.string.not_allowed_submit)
                    this.isEnabled = false
                }
                return
            }
        }

        //重新绘制button上文本
        val buttonText = if (!owner.detailData!!.isUnTaskSubmitted) {
            // A task that is not unsubmitted shows have_read when its work type is a report; every
            // other case shows submit.
            if (owner.detailData!!.workType.toInt() == WorkTypeEnum.WorkTypeReport.value) {
                owner.getString(R.string.have_read)
            } else {
                owner.getString(R.string.submit)
            }
        } else {
            owner.getString(R.string.submit)
        }
        owner.buttonText = buttonText

        holder.binding.tvSubmit.text = owner.buttonText

        holder.binding.leftButton.setOnClickListener(AgentClickListener(this))

        // Clicks within one second of the last accepted click are dropped. The subscription is
        // held in owner.disposables.
        owner.disposables.add(
            RxView.clicks(holder.binding.tvSubmit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(SubmitButtonClickConsumer(this))
        )
    }
}
