/*
 * Binds the check-info row. It copies the detail's auditUserName into the submit model and opens
 * the contacts picker when the image is tapped. It also registers one HandleUserSelected result
 * listener per row view.
 */
package com.selravia.outman.activity

import android.content.Intent
import android.text.TextUtils
import com.selravia.business_manager.databinding.TaskCheckInfoBinding
import com.github.nitrico.lastadapter.Holder

class ContactsHolderBinder(owner: TaskProcessActivity, activity: TaskProcessActivity, requestCodeCheck: Int) :
    (Holder<TaskCheckInfoBinding>) -> Unit {
    val requestCodeCheck = requestCodeCheck
    val activity = activity
    private val owner: TaskProcessActivity = owner

    override fun invoke(holder: Holder<TaskCheckInfoBinding>) {
        // An empty name leaves submitModel unchanged, and a null submitModel skips the copy.
        if (!TextUtils.isEmpty(owner.detailData!!.auditUserName)) {
            owner.submitModel?.auditUserName = owner.detailData!!.auditUserName
        }

        holder.binding.imageView.setOnClickListener(OpenContactsClickListener(this))
        // Register a result listener only when the root view's tag does not already carry one
        if ((holder.binding.root.tag as? (Int, Int, Intent?) -> Unit) == null) {
            val listener = HandleUserSelected(this, holder)
            holder.binding.root.tag = listener
            activity.addActivityResultListener(listener)
        }
    }
}
