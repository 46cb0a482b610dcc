package com.selravia.outman.activity.matter_issue

import android.view.View
import com.selravia.business_manager.databinding.RectWorkHeaderBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2

/**
 * ReporterRole
 * 报告人
 */
class ReporterRole(binding: RectWorkHeaderBinding) : MatterIssueRole(R.string.reporter, binding) {
    /**
     * In recycle mode the deadline holds only the time of day, "23:59".
     */
    override fun onRecycleShown() {
        binding.rlAuditEnd.visibility = View.VISIBLE
        binding.stvAuditEnd.visibility = View.GONE
        binding.stvSubEnd.setRightString("23:59")
    }

    /**
     * Outside recycle mode the deadline is today's date at 23:59, in the form "yyyy-MM-dd 23:59".
     */
    override fun onRecycleHidden() {
        binding.stvAuditEnd.visibility = View.VISIBLE
        binding.rlAuditEnd.visibility = View.GONE
        binding.stvSubEnd.setRightString(DateUtils2.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59")
    }

    /**
     * This runs after the super call, which has already run the hooks. It then sets the title and
     * the reviewer label.
     */
    override fun updateRecycleVisibility() {
        super.updateRecycleVisibility()
        binding.tvExer.text = context.getString(titleRes)
        binding.stvAudit.setLeftString(context.getString(R.string.reviewer))
        binding.stvAudit.visibility = View.VISIBLE
        binding.stvIsUnqualifiedRectify.visibility = View.GONE
    }
}
