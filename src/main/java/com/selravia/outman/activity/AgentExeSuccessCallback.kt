/*
 * Reacts to a successful agent request by showing a short toast with the chosen person's realName,
 * then reloading the task detail through the owning activity.
 */
package com.selravia.outman.activity

import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.UserDetailOutsItem

class AgentExeSuccessCallback(
    private val binder: AgentResultListener, private val item: UserDetailOutsItem,
    activity: BaseActivity
) : ErrorObserver<String>(activity) {
    /**
     * The super call runs first so ErrorObserver's own handling of the value happens before the
     * toast.
     */
    override fun onNext(t: String) {
        super.onNext(t)
        binder.clickListener.holderBinder.let {
            Toast.makeText(
                it.activity,
                it.owner.getString(R.string.successfully_initiated_the_agent_f, item.realName),
                Toast.LENGTH_SHORT
            ).show()

            // Reloading refreshes detailData, which later bindings of the button row read.
            it.owner.loadDetail()
        }

    }
}
