/*
 * Handles the loop-task switch in the work header. It stores the new switch state and pushes both
 * the loop flag and the rectify flag to the role of the currently selected work-type tab. It also
 * rebuilds the submit end time from the end-time view.
 */
package com.selravia.outman.activity

import android.widget.CompoundButton
import com.allen.library.SuperTextView
import com.selravia.business_manager.databinding.RectWorkHeaderBinding
import com.selravia.outman.models.RectWorkHeaderObservableFiled
import com.github.nitrico.lastadapter.Holder

class LoopTaskSwitchListener(
                                private val filed: RectWorkHeaderObservableFiled,
                                private val holder: Holder<RectWorkHeaderBinding>
) : SuperTextView.OnSwitchCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        filed.isLoopTask = isChecked

        // Roles are looked up by the current tab index, matching the indices WorkTypeTabsBinder
        // uses.
        filed.workTyps.get(holder.binding.tl1.currentTab).apply {
            recycleVisible = filed.isLoopTask
        }

        filed.workTyps.get(holder.binding.tl1.currentTab).apply {
            rectifyEnabled = filed.unqualified_rect
        }
        // 按结束时间控件的当前值重新生成提交截止时间
        holder.binding.stvSubEnd.rightString.also {
            // Appends seconds, so "18:30" becomes "18:30:00".
            filed.submitEndTime = it + ":00"
        }

    }
}
