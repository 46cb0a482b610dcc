package com.selravia.outman.activity.matter_issue

import android.view.View
import com.selravia.business_manager.databinding.RectWorkHeaderBinding
import com.selravia.business_manager.food_safty.R

/**
 * ExecutorRole
 * 执行人
 */
class ExecutorRole(binding: RectWorkHeaderBinding) : MatterIssueRole(R.string.executor, binding) {
    /**
     * The executor never sees audit rows or the rectify switch. These are hidden after every
     * refresh, whichever recycle state is set.
     */
    override fun updateRecycleVisibility() {
        super.updateRecycleVisibility()
        binding.tvExer.text = context.getString(titleRes)
        binding.stvAudit.visibility = View.GONE
        binding.stvAuditEnd.visibility = View.GONE
        binding.rlAuditEnd.visibility = View.GONE
        binding.stvIsUnqualifiedRectify.visibility = View.GONE
    }

    override fun onRecycleShown() {}
    override fun onRecycleHidden() {}
}
