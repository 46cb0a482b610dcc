/*
 * Opens the contacts list route with fixed extras and returns the pick to the activity under
 * requestCodeDaiBan.
 */
package com.selravia.outman.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class AgentClickListener(val holderBinder: AgentHolderBinder) : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/selravia/contacts_list_activity")
            .withBoolean("is_hide_cb", false)
            .withInt("selectPattern", 1)
            .withInt("functionPointName", 6)
            .withInt("module", 6)
            .navigation(holderBinder.activity, holderBinder.requestCodeDaiBan)

        // Registered on each click so the result can reach AgentResultListener, which checks
        // requestCodeDaiBan.
        holderBinder.activity.addActivityResultListener(AgentResultListener(this))
    }
}
