/*
 * Binds one rate row, syncing the seek bar to the item and attaching fresh drag and tap listeners.
 */
package com.selravia.outman.activity.task_statistics

import com.selravia.business_manager.databinding.TaskStatisticsRuleSettingBinding
import com.github.nitrico.lastadapter.Holder

class RateItemBinder(private val activity: TaskStatisticsRuleActivity):(Holder<TaskStatisticsRuleSettingBinding>)->Unit {
    override fun invoke(holder: Holder<TaskStatisticsRuleSettingBinding>) {
        val item = holder.binding.item!!
        // Detaching first keeps the previous listener, which may hold another item from a recycled
        // row, from receiving this progress change.
        holder.binding.seekPb.setOnSeekBarChangeListener(null)
        holder.binding.seekPb.progress = item.rate.toInt()
        holder.binding.seekPb.setOnSeekBarChangeListener(
            RateSeekBarListener(item, holder)
        )
        holder.binding.tvRate.setOnClickListener(
            RateEditClickListener(activity, item, holder)
        )
    }
}
