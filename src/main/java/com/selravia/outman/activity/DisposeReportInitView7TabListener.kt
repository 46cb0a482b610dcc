package com.selravia.outman.activity

import com.selravia.business_manager.databinding.HandleOptionBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.view.BottomBar
import com.github.nitrico.lastadapter.Holder
import org.jetbrains.anko.alert

class DisposeReportInitView7TabListener(private val outer: DisposeReportInitView7, val holder: Holder<HandleOptionBinding>) : BottomBar.OnTabSelectedListener {
    override fun onTabSelected(position: Int, prePosition: Int) {
        // Focus moves to the tab strip so etDocument stops being focused before the page changes.
        holder.binding.tabStep.requestFocus()
        holder.binding.etDocument.clearFocus()
        // The page index is updated before the editing check, so the cancel path must restore
        // prePosition itself.
        DisposeReportActivity.setPageIndex(outer.activity, position)
        if (DisposeReportActivity.isEditing(outer.activity)) {
            // While editing, a tab switch needs confirmation. Cancel puts back the old tab and
            // page index. Confirm drops all three opinions and clears the editing flag.
            outer.activity.alert {
                title = outer.activity.getString(R.string.reminder)
                message = outer.activity.getString(R.string.confirm_give_up)
                negativeButton(outer.activity.getString(R.string.cancel)) {
                    it.dismiss()
                    holder.binding.tabStep.currentItem = prePosition
                    DisposeReportActivity.setPageIndex(outer.activity, prePosition)
                    DisposeReportActivity.getLastAdapterManager(outer.activity).j(holder.layoutPosition)
                }
                positiveButton(outer.activity.getString(R.string.confirm)) {
                    it.dismiss()
                    DisposeReportActivity.getLastAdapterManager(outer.activity).j(holder.layoutPosition)
                    DisposeReportActivity.getHandleStatusSubmit(outer.activity)?.reviewOpinion = null
                    DisposeReportActivity.getHandleStatusSubmit(outer.activity)?.handlingOpinion = null
                    DisposeReportActivity.getHandleStatusSubmit(outer.activity)?.handleResultOpinion = null
                    DisposeReportActivity.setEditing(outer.activity, false)
                }
            }.show()
        } else {
            // Nothing is being edited, so the switch needs no prompt.
            DisposeReportActivity.getLastAdapterManager(outer.activity).j(holder.layoutPosition)
        }
    }

    override fun onTabUnselected(position: Int) {
    }

    override fun onTabReselected(position: Int) {
    }

}
