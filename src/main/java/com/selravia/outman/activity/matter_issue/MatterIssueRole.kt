package com.selravia.outman.activity.matter_issue

import android.content.Context
import android.view.View
import com.selravia.business_manager.databinding.RectWorkHeaderBinding

/**
 * 事项负责角色
 */
abstract class MatterIssueRole(val titleRes: Int, val binding: RectWorkHeaderBinding) {
    val context: Context = binding.root.context
    var recycleVisible = false
        set(value) {
            field = value
            updateRecycleVisibility()
        }
    var rectifyEnabled = false
        set(value) {
            field = value
            binding.stvIsUnqualifiedRectify.setSwitchIsChecked(value)
        }

    /**
     * Subclasses call this first, so the hooks run before they adjust the title and audit rows.
     */
    open fun updateRecycleVisibility() {
        if (recycleVisible) {
            binding.llRecycle.visibility = View.VISIBLE
            onRecycleShown()
        } else {
            binding.llRecycle.visibility = View.GONE
            onRecycleHidden()
        }
    }

    abstract fun onRecycleShown()
    abstract fun onRecycleHidden()
}
