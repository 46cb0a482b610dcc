/*
 * Fills the shared picker screen with departments from the address-book request, in single-select
 * mode, and pre-checks departments whose ids were passed in. setup reads the intent extras, sets
 * the title and subscribes AddressBookSubscriber to the request. The subscriber writes into the
 * activity's sourceItems, selectedItems and filteredItems and refreshes mLastAdapter. The lists
 * are appended to, not cleared, so any items already in them stay.
 */
package com.selravia.outman.activity.view_model

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.ContactRquestModel
import com.selravia.outman.models.ContactsDataItem
import com.selravia.outman.models.ShopItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.show

class AddressBookPickerViewModel : FormPickerViewModel() {
    private class AddressBookSubscriber(
        private val act: ShopListAndFormPickerActivity,
        private val list: ArrayList<Long>,
        activity: BaseActivity
    ) : ErrorObserver<ArrayList<ContactsDataItem>>(activity) {
        override fun onNext(t: ArrayList<ContactsDataItem>) {
            super.onNext(t)
            // An empty response shows the empty-state image and leaves every list untouched.
            if (t.isNullOrEmpty()) {
                show(act.binding.ivEmpty)
                return
            }
            t.forEach {
                val shopItem = ShopItem(id = it.dptId, dptName = it.dptName)
                // An item is checked when its dptId is positive and appears in list. For example,
                // list [5, 9] checks the items with dptId 5 and 9, while dptId 0 is never checked
                // even if 0 is in list.
                list.forEach { l ->
                    if (it.dptId > 0 && it.dptId == l) {
                        shopItem.isChecked = true
                        // A duplicated id in list adds the same item to selectedItems once per
                        // copy.
                        act.selectedItems.add(shopItem)
                    }
                }
                act.sourceItems.add(shopItem)
            }
            act.mLastAdapter.notifyDataChange(act.sourceItems)
            // filteredItems is filled from the same sourceItems after the adapter update, so both
            // start with the same content.
            act.filteredItems.addAll(act.sourceItems)
        }
    }

    override fun setup(act: ShopListAndFormPickerActivity) {
        act.multiSelectMode = false
        val intent = act.intent
        val tempType = intent.getIntExtra("temp_type", -1)
        val list = intent.getSerializableExtra("targetDptIds") as ArrayList<Long>
        // A temp_type of 1 gives the department title; any other value, including the -1 default,
        // gives the store title.
        if (tempType == 1) {
            act.binding.toolbar.setTitle(act.getString(R.string.select_department))
        } else {
            act.binding.toolbar.setTitle(act.getString(R.string.choose_stores))
        }
        RetrofitClient.getApi().addressBookList(ContactRquestModel(1, 1, temp = tempType))
            .compose(RxSchedulers.io())
            .subscribe(AddressBookSubscriber(act, list, act))
    }

}
