/*
 * Sends a throttled submit click to the owner's submit while the task is unsubmitted, and to
 * submitCheck otherwise.
 */
package com.selravia.outman.activity

import io.reactivex.functions.Consumer

class SubmitButtonClickConsumer(
    private val holderBinder: AgentHolderBinder
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        if (holderBinder.owner.detailData!!.isUnTaskSubmitted) {
            holderBinder.owner.submit()
        } else {
            holderBinder.owner.submitCheck()
        }
    }

}
