/*
 * Reacts to a step-tab change in a handle-option row by storing the new tab as the activity's page
 * index and redrawing the row. If the activity has unsaved edits, it first asks for confirmation.
 * Cancelling restores the previous tab and page index. Confirming discards all three pending
 * opinions and clears the edited flag. Unselect and reselect events do nothing.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.databinding.HandleOptionBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.view.BottomBar
import com.github.nitrico.lastadapter.Holder
import org.jetbrains.anko.alert

class HandleItemTabListener(private val outer: HandleItemBinder, val holder: Holder<HandleOptionBinding>) : BottomBar.OnTabSelectedListener {
    override fun onTabSelected(position: Int, prePosition: Int) {
        holder.binding.tabStep.requestFocus()
        holder.binding.etDocument.clearFocus()
        // The page index changes before the dialog opens, so the cancel branch has to set it back
        // to prePosition.
        outer.activity.pageIndex = position
        if (outer.activity.editing) {
            outer.activity.alert {
                title = outer.activity.getString(R.string.reminder)
                message = outer.activity.getString(R.string.confirm_give_up)
                negativeButton(outer.activity.getString(R.string.cancel)) {
                    it.dismiss()
                    // Resetting the tab and the page index together keeps the bar and the activity
                    // on the same step.
                    holder.binding.tabStep.currentItem = prePosition
                    outer.activity.pageIndex = prePosition
                    outer.activity.mLastAdapterManager.notifyItemChanged(holder.layoutPosition)
                }
                positiveButton(outer.activity.getString(R.string.confirm)) {
                    it.dismiss()
                    // The row is redrawn for the new tab, and the three opinions are dropped so
                    // the unsaved input is not submitted later.
                    outer.activity.mLastAdapterManager.notifyItemChanged(holder.layoutPosition)
                    outer.activity.handleStatusSubmit?.reviewOpinion = null
                    outer.activity.handleStatusSubmit?.handlingOpinion = null
                    outer.activity.handleStatusSubmit?.handleResultOpinion = null
                    outer.activity.editing = false
                }
            }.show()
        } else {
            // With no pending edits, the row is simply rebuilt for the new tab.
            outer.activity.mLastAdapterManager.notifyItemChanged(holder.layoutPosition)
        }
    }

    override fun onTabUnselected(position: Int) {
    }

    override fun onTabReselected(position: Int) {
    }

}
