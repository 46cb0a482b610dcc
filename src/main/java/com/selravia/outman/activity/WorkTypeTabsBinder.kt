/*
 * Fills the header field's workTyps with a fresh three-entry map from tab index to role:
 * ApproverRole at 0, ReporterRole at 1 and ExecutorRole at 2, each given the holder's binding. The
 * tab and switch listeners find roles through this map by tab index.
 */
package com.selravia.outman.activity

import android.util.SparseArray
import com.selravia.business_manager.databinding.RectWorkHeaderBinding
import com.selravia.outman.activity.matter_issue.ApproverRole
import com.selravia.outman.activity.matter_issue.ExecutorRole
import com.selravia.outman.activity.matter_issue.ReporterRole
import com.github.nitrico.lastadapter.Holder

object WorkTypeTabsBinder : (Holder<RectWorkHeaderBinding>) -> Unit {
    override fun invoke(holder: Holder<RectWorkHeaderBinding>) = holder.bindWorkTypeTabs()


    /**
     * 为三个工作类型 tab 分别绑定对应的角色处理器
     */
    private fun Holder<RectWorkHeaderBinding>.bindWorkTypeTabs() {
        binding.item!!.also { filed ->
            filed.workTyps = SparseArray(3)
            filed.workTyps.put(0, ApproverRole(binding))
            filed.workTyps.put(1, ReporterRole(binding))
            filed.workTyps.put(2, ExecutorRole(binding))
        }
    }
}
