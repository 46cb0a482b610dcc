/*
 * Binds a selection row. While the item is incomplete, a click opens either an option picker
 * (componentType 5) or a time picker that writes into nameView. Picking an option stores its title
 * in defaultValue and marks the matching option in the activity's requestData.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.databinding.AcciRepSelectBinding
import com.selravia.outman.utils.DatePickerUtils
import com.github.nitrico.lastadapter.Holder

class SelectItemBinder(private val activity: AccidentReportActivity) : ((Holder<AcciRepSelectBinding>) -> Unit) {
  override fun invoke(holder: Holder<AcciRepSelectBinding>) {
    bindSelectItem(holder)
  }


  private fun bindSelectItem(holder: Holder<AcciRepSelectBinding>) {
    val select = holder.binding.item!!

    // Completed items get no click listener here.
    if(select.statusUnComplete) {
      holder.binding.root.setOnClickListener {
        if (select.componentType == 5) {

          // Picker labels are the option titles in t's order; a null title throws.
          val list = mutableListOf<String>()
          select.t.forEach {
            val title = it.optionTitle!!
            list.add(title)
          }

          DatePickerUtils.showOptionPicker(activity, list) { s: String, i: Int ->
            select.defaultValue.set(s)
            val requestList = activity.requestData
            requestList.forEach{
              if (it.componentId == select.componentId) {
                val optionSize = select.t.size
                val options = it.options
                // Selection is copied only when both lists have the same size, so index i maps
                // position for position. For example, picking i=1 of 3 sets options[1].selected
                // true and options[0] and options[2] false.
                if (options != null && optionSize == options.size) {
                    it.options?.forEachIndexed { index, f ->
                      f.selected = index == i
                    }
                }
              }
            }
          }.show()
        } else {
          DatePickerUtils.showTimePicker(holder.binding.nameView, select.dataFormatStr, select.boolArray).show()
        }
      }
    }

  }

}
