/*
 * Opens an edit popup for one rate row when its rate text is tapped. The popup closes on no_tv,
 * ignores outside touches, and is passed to RatePopupCallback, which fills it and wires the
 * confirm button.
 */
package com.selravia.outman.activity.task_statistics

import android.view.View

import com.selravia.business_manager.databinding.TaskStatisticsRuleSettingBinding
import com.selravia.business_manager.food_safty.R
import com.github.nitrico.lastadapter.Holder

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class RateEditClickListener(private val activity: TaskStatisticsRuleActivity,private val item: TaskStatisticsRuleSettingItem, private val holder: Holder<TaskStatisticsRuleSettingBinding>):View.OnClickListener {
    override fun onClick(v: View?) {
        val create = QuickPopupConfig().withClick(R.id.no_tv, null, true)
            .alignBackground(false)
            .outSideDismiss(false)
        val mPopup = QuickPopupBuilder.with(activity)
            .contentView(R.layout.layout_edit_dialog)
            .config(create)
            .build()
        mPopup.showPopupWindow()
        // The callback gets this popup so it can read the input and dismiss it later.
        mPopup.setOnPopupWindowShowListener(RatePopupCallback(activity,item,holder,mPopup))
    }
}
