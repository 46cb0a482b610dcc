/*
 * Shows the department list in the shared picker activity with multi-select turned on, and
 * pre-checks one department passed in the intent. setup requests the department list and
 * subscribes DepartmentListObserver. The observer checks the matching department, appends the
 * whole list to sourceItems and then refreshes mLastAdapter.
 */
package com.selravia.outman.activity.view_model

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.DptListModel
import com.selravia.outman.models.ShopItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.HtmlUtils

class DepartmentPicker : FormPickerViewModel() {

    override fun setup(activity: ShopListAndFormPickerActivity) {
        activity.binding.toolbar.setTitle(activity.getString(R.string.select_department))
        activity.multiSelectMode = true
        // Only a single item is read here, under select_item. It is null when absent, and then
        // nothing gets checked.
        val selectedItem = activity.intent.getSerializableExtra("select_item") as? ShopItem
        RetrofitClient.api.dptInstanceCalDptList(mapOf("dptName" to ""))
            .compose(RxSchedulers.ioTransformer())
            .subscribe(
                DepartmentListObserver(
                    activity,
                    selectedItem,
                    activity
                )
            )
    }


    class DepartmentListObserver(
        private val activity: ShopListAndFormPickerActivity,
        private val selectedItem: ShopItem?,
        baseActivity: BaseActivity
    ) :
        ErrorObserver<DptListModel>(baseActivity) {
        override fun onNext(t: DptListModel) {
            super.onNext(t)
            if (t.dptList.isNullOrEmpty()) {
                HtmlUtils.show(activity.binding.ivEmpty)
            } else {
                t.dptList.forEach {
                    // Matching uses ShopItem's equals, not an id field as the shop pickers do.
                    if (it == selectedItem) {
                        it.isChecked = true
                    }
                }
                // Unlike the other pickers, this observer fills neither selectedItems nor
                // filteredItems.
                activity.sourceItems.addAll(t.dptList)
                activity.mLastAdapter.notifyDataChange(activity.sourceItems)
            }
        }
    }
}
