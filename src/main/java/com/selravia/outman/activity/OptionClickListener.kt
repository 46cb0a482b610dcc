/*
 * Toggles one option of a data row, then redraws the adapter so every indicator is rebound from
 * the flags.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.databinding.DataOptionInItemBinding
import com.selravia.outman.models.DataOptionInItem
import com.github.nitrico.lastadapter.Holder

class OptionClickListener(private val optionBinder: OptionBinder, private val option: DataOptionInItem, private val holder: Holder<DataOptionInItemBinding>) : View.OnClickListener {
    override fun onClick(view: View) {
        // The new value inverts the indicator's shown state; multiple-select rows change only this
        // option.
        if (optionBinder.item.isMultipleSelect) option.selected = !holder.binding.ivDefault.isSelected
        else {
            // single choice: clear every option before toggling this one
            optionBinder.operatorDataSubmitItem.dataOptionInList.forEach {
                it.selected = false
            }
            option.selected = !holder.binding.ivDefault.isSelected
        }
        optionBinder.lastAdapter.notifyDataSetChanged()
    }

}
