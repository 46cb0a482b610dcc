/*
 * Opens the contacts list route with fixed extras, passing the binder's activity and
 * requestCodeCheck so the result returns to that activity under that code.
 */
package com.selravia.outman.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class OpenContactsClickListener(private val binder: ContactsHolderBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/selravia/contacts_list_activity")
            .withBoolean("is_hide_cb", false)
            .withInt("selectPattern", 1)
            .withInt("functionPointName", 3)
            .withInt("module", 4)
            .navigation(binder.activity, binder.requestCodeCheck)
    }
}
