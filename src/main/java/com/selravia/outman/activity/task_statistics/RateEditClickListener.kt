package com.selravia.outman.activity.task_statistics

import android.view.View

import com.selravia.business_manager.databinding.TaskStatisticsRuleSettingBinding
import com.selravia.business_manager.food_safty.R
import com.github.nitrico.lastadapter.Holder

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class RateEditClickListener(private val activity: TaskStatisticsRuleActivity,private val item: TaskStatisticsRuleSettingItem, private val holder: Holder<TaskStatisticsRuleSettingBinding>):View.OnClickListener {
    override fun onClick(v: View?) {
        // A fresh popup is built on every tap of the rate text.
        val create = QuickPopupConfig().I(R.id.no_tv, null, true)
            .a(false)
            .G(false)
        val mPopup = QuickPopupBuilder.h(activity)
            .g(R.layout.layout_edit_dialog)
            .f(create)
            .c()
        mPopup.C0()
        // The callback is given the popup itself, so its handlers can reach the popup's content
        // view.
        mPopup.q0(RatePopupCallback(activity,item,holder,mPopup))
    }
}
