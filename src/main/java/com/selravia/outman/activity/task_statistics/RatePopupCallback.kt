/*
 * Fills the edit popup each time it shows: the title joins the rate name with the string resource
 * less, the input starts at the current rate, and the confirm button gets a YesClickListener.
 * Item, holder and popup are public so that listener can reach them.
 */
package com.selravia.outman.activity.task_statistics

import android.widget.TextView

import com.selravia.business_manager.databinding.TaskStatisticsRuleSettingBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.view.DecimalEditText
import com.github.nitrico.lastadapter.Holder

import razerdp.basepopup.BasePopupWindow
import razerdp.widget.QuickPopup

class RatePopupCallback(private val activity: TaskStatisticsRuleActivity,val item: TaskStatisticsRuleSettingItem, val holder: Holder<TaskStatisticsRuleSettingBinding>, val popup: QuickPopup):BasePopupWindow.OnPopupWindowShowListener {
    override fun onShowing() {
        popup.contentView.findViewById<TextView>(R.id.title_tv).text = String.format("%s%s",item.rateName,activity.getString(R.string.less))
        popup.contentView.findViewById<DecimalEditText>(R.id.input_et).setText(item.rate.toString())
        popup.contentView.findViewById<TextView>(R.id.yes_tv).setOnClickListener(
            YesClickListener(this)
        )
    }
}
