/*
 * Handles activity results from the agent picker. It acts only for requestCodeDaiBan with result
 * code 6666. It takes the first selected contact and sends an exeAgent request with that person's
 * id and realName and the task's id. The response goes to AgentExeSuccessCallback on the
 * schedulers from RxSchedulers.
 */
package com.selravia.outman.activity

import android.content.Intent
import com.selravia.outman.models.TaskExeAgentSubmitModel
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

class AgentResultListener(val clickListener: AgentClickListener) : (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == clickListener.holderBinder.requestCodeDaiBan && resultCode == 6666) {
            val list = data?.getSerializableExtra("selected_list") as? ArrayList<*>
            // Only the first entry is used. A missing or empty list makes this line throw.
            val userDetailOutsItem: UserDetailOutsItem = list?.first() as UserDetailOutsItem
            val observable = RetrofitClient.getApiService().exeAgent(
                TaskExeAgentSubmitModel(
                    userDetailOutsItem.id,
                    userDetailOutsItem.realName,
                    clickListener.holderBinder.owner.detailData!!.id
                )
            )
                .compose(RxSchedulers.scheduler())

            val consumer =
                AgentExeSuccessCallback(this, userDetailOutsItem, clickListener.holderBinder.activity)
            observable.subscribe(consumer)
        }
    }
}
