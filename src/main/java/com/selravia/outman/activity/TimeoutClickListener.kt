/*
 * Attached to the audit bar only when overtime auditing is blocked. It shows the
 * timeout_is_not_allowed message as a short toast and changes no state.
 */
package com.selravia.outman.activity

import android.view.View
import android.widget.Toast
import com.selravia.business_manager.food_safty.R

class TimeoutClickListener(private val bindAuditItem: BindAuditItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = bindAuditItem.activity
        val text = activity.getString(R.string.timeout_is_not_allowed)
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
