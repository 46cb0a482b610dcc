/*
 * Handles a tap on the add row of the action-item list. It builds a new OperatorDataListItem from
 * the selected template item, labels it with the activity's selectMode step number and inserts it
 * above the tapped row, then pushes the whole list back into the adapter. When callbackType is 4,
 * the item is first saved on the server and is created only in the success callback; other types
 * are created locally at once. Local ids come from the nextId counter owned by BindAddButton.
 */
package com.selravia.outman.activity

import android.view.View
import android.widget.Toast
import com.selravia.business_manager.databinding.AbstractTextBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.OperatorDataListItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Holder

class AddOperateItemListener(val item: OperatorDataListItem,
                             val bindAddButton: BindAddButton,
                             val holder: Holder<AbstractTextBinding>) : View.OnClickListener {
    override fun onClick(view: View?) {
        // selectMode is the next step number. The toast appears only once selectMode passes 20, so
        // at exactly 20 one more item is still added.
        if (bindAddButton.activity.selectMode > 20) {
            Toast.makeText(bindAddButton.toastActivity,
                    bindAddButton.activity.getString(R.string.you_can_only_add_up_to_20_action_items), Toast.LENGTH_SHORT).show()
        } else {
            // callbackType is stored as text, so a non-numeric value makes parseInt throw before
            // anything is added.
            Integer.parseInt(item.callbackType).let { callbackType ->

                if (callbackType == 4) {
                    RetrofitClient.apiService.saveOperateData(mapOf("formId" to item.formId,
                            "workInstanceId" to item.workInstanceId)).compose(RxSchedulers.io()).subscribe(object : ErrorObserver<Map<String, Long>>(bindAddButton.activity) {
                        override fun onNext(t: Map<String, Long>) {
                            super.onNext(t)
                            // The server id is used first. If the response has no "id", the local
                            // counter is used instead; its postfix decrement hands out the current
                            // value and then moves it down by one.
                            val id = t["id"] ?: bindAddButton.nextId.element--
                            val shortSailStr = bindAddButton.activity.getString(R.string.the_operational_item_f, bindAddButton.activity.selectMode.toString())
                            val newItem = OperatorDataListItem(id = id,
                                    _operateName = shortSailStr, callbackType = item.callbackType,
                                    formId = item.formId, formName = item.formName,
                                    _operateSourceType = item.operateSourceType, reportId = item.reportId,
                                    numberType = item.numberType)
                            newItem.operateNameOBFiled.set(newItem._operateName)
                            newItem.stepStr = bindAddButton.activity.selectMode.toString()
                            // The step number is raised only after it has been used for the label
                            // and stepStr, so consecutive adds get consecutive numbers.
                            bindAddButton.activity.selectMode = bindAddButton.activity.selectMode + 1
                            // Inserting at the tapped row's layoutPosition puts the new item
                            // before the add row, which moves down one slot.
                            bindAddButton.activity.listItems.add(holder.layoutPosition, newItem)
                            bindAddButton.activity.adapterManager.replaceData(bindAddButton.activity.listItems)
                        }
                    })
                } else {
                    val shortSailStr = bindAddButton.activity.getString(R.string.the_operational_item_f, bindAddButton.activity.selectMode.toString())
                    val newItem = OperatorDataListItem(id = bindAddButton.nextId.element--, _operateName = shortSailStr, callbackType = item.callbackType,
                            _operateSourceType = item.operateSourceType, numberType = item.numberType)
                    newItem.operateNameOBFiled.set(newItem._operateName)
                    newItem.stepStr = bindAddButton.activity.selectMode.toString()
                    bindAddButton.activity.selectMode = bindAddButton.activity.selectMode + 1
                    bindAddButton.activity.listItems.add(holder.layoutPosition, newItem)
                    bindAddButton.activity.adapterManager.replaceData(bindAddButton.activity.listItems)
                }
            }
        }
    }
}
