/*
 * One row of task process info: styled executor and agent names, department, submit time and user
 * ids. The row is identified by stableId for the list adapter, and its click listener opens user
 * details.
 */
package com.selravia.outman.models

import android.text.SpannableString
import android.view.View

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.login.ContactDetail
import com.github.nitrico.lastadapter.StableId

//姓名，组织，提交时间
data class TaskProcessInfoData(
    val infoType: Int, val exeUserName: SpannableString, var agentUserName: SpannableString,
    val exeDptNames: String = "", val submitTime: String = "",
    val roleUserId: Long = 0L, val agentUserId: Long? = 0L,override val stableId: Long
) : StableId {
    val listener: View.OnClickListener = View.OnClickListener {
        val id = when (it.id) {
            R.id.tv_checked -> {
                roleUserId
            }
            else -> {
                // Any view other than tv_checked picks the agent, and !! throws if agentUserId is
                // null.
                agentUserId!!
            }
        }
        // The view's context must be a BaseActivity, or the cast throws.
        ContactDetail.fetchUserDetail(id, it.context as BaseActivity)

    }
}
