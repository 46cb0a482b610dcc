package com.selravia.outman.activity.matter_issue

import android.view.View
import com.selravia.business_manager.databinding.RectWorkHeaderBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2

/**
 * ApproverRole
 * 审批人
 */
class ApproverRole(binding: RectWorkHeaderBinding) : MatterIssueRole(R.string.executor, binding) {
    /**
     * Same deadline rules as ReporterRole. In recycle mode only the time "23:59" is shown.
     */
    override fun onRecycleShown() {
        binding.rlAuditEnd.visibility = View.VISIBLE
        binding.stvAuditEnd.visibility = View.GONE
        binding.stvSubEnd.setRightString("23:59")
    }

    /**
     * Outside recycle mode the deadline is today's date formatted "yyyy-MM-dd" plus " 23:59".
     */
    override fun onRecycleHidden() {
        binding.stvAuditEnd.visibility = View.VISIBLE
        binding.rlAuditEnd.visibility = View.GONE
        binding.stvSubEnd.setRightString(DateUtils2.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59")
    }

    override fun updateRecycleVisibility() {
        super.updateRecycleVisibility()
        binding.tvExer.text = context.getString(titleRes)
        binding.stvAudit.setLeftString(context.getString(R.string.person_n_approving))
        binding.stvAudit.visibility = View.VISIBLE
        // Only the approver shows the rectify switch. It is made visible on every refresh.
        binding.stvIsUnqualifiedRectify.visibility = View.VISIBLE
        // Reapplies the stored flag on every refresh, so the switch matches rectifyEnabled even if
        // that was set earlier.
        binding.stvIsUnqualifiedRectify.setSwitchIsChecked(rectifyEnabled)
    }
}
