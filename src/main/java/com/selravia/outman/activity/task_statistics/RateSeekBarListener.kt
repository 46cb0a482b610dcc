/*
 * Keeps an item's rate and its label in step with the seek bar.
 */
package com.selravia.outman.activity.task_statistics

import android.widget.SeekBar

import com.selravia.business_manager.databinding.TaskStatisticsRuleSettingBinding
import com.github.nitrico.lastadapter.Holder

class RateSeekBarListener(private val item: TaskStatisticsRuleSettingItem,private val  holder: Holder<TaskStatisticsRuleSettingBinding>): SeekBar.OnSeekBarChangeListener{
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is not checked, so programmatic progress changes, such as the binder's, also
        // write the item; progress 60 becomes rate 60.0.
        item.rate =  progress.toFloat()
        holder.binding.tvRate.text = item.rateText
    }
}
