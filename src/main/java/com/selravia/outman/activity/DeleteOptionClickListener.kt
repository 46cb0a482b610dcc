/*
 * Confirms with a yes/no dialog before deleting an operate-data item from the activity's list. On
 * yes it removes the item and renumbers the remaining operate-data items from 1. It then clears
 * the row's binding and hands the updated list back to the adapter manager.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.databinding.OperateDataBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.models.OperateDataObservableFiled
import com.github.nitrico.lastadapter.Holder
import org.jetbrains.anko.alert

class DeleteOptionClickListener(
                                       private val activity: RectificationActivity,
                                       private val filed: OperateDataObservableFiled,
                                       private val holder: Holder<OperateDataBinding>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.alert {
            this@alert.title = activity.getString(R.string.reminder)
            this@alert.message = activity.getString(R.string.to_delete_the_operational_item)
            this@alert.negativeButton(activity.getString(R.string.no)) { dialog ->
                dialog.dismiss()
            }
            this@alert.positiveButton(activity.getString(R.string.yes)) { dialog ->
                dialog.dismiss()
                activity.items.remove(filed)
                // Only OperateDataObservableFiled entries take a number, so other item types in
                // the list do not use one up. With three such items left they become "1", "2" and
                // "3", and itemNumber ends at 4.
                activity.itemNumber = 1
                activity.items.forEach { item ->
                    if (item is OperateDataObservableFiled) {
                        item.noNumber = activity.itemNumber.toString()
                        activity.itemNumber++
                    }
                }
                // Detaches the removed item from this row's binding before the list is redrawn.
                holder.binding.operateData = null
                activity.mLastAdapterManager.notifyDataChange(activity.items)
            }
        }.show()
    }
}
