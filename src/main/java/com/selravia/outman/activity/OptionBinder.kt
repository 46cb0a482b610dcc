/*
 * Binds one option row inside a task item: the selection indicator mirrors the option's selected
 * flag. Only while the task is still unsubmitted does a click listener get attached to toggle it.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.databinding.DataOptionInItemBinding
import com.selravia.outman.models.OperatorDataListItem
import com.selravia.outman.models.OperatorDataSubmitItem
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter

class OptionBinder(val binder: TaskItemBinder, val item: OperatorDataListItem, val operatorDataSubmitItem: OperatorDataSubmitItem, val lastAdapter: LastAdapter) : (Holder<DataOptionInItemBinding>) -> Unit {
    override fun invoke(option: Holder<DataOptionInItemBinding>) {
        // This local shadows the item property; OptionClickListener still reads the property, the
        // enclosing data row, through optionBinder.item.
        val item = option.binding.item!!
        option.binding.ivDefault.isSelected = item.selected!!
        if (binder.activity.detailData!!.isUnTaskSubmitted) {
            with(option.binding) {
                root.setOnClickListener(null)
                root.setOnClickListener(OptionClickListener(this@OptionBinder, item, option))

            }
        }
    }
}
