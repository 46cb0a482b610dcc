/*
 * Loads the user's CC report shops into the shared picker activity and pre-checks the ones passed
 * in. setup requests the shop list and subscribes CcShopListObserver. The observer appends the
 * returned shops to sourceItems, checks those whose shopId matches a passed shop and records the
 * passed list in selectedItems. It then refreshes mLastAdapter and copies sourceItems into
 * filteredItems.
 */
package com.selravia.outman.activity.view_model

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.CCShopModel
import com.selravia.outman.models.ShopItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.HtmlUtils

class CcShopPicker : FormPickerViewModel() {

    override fun setup(activity: ShopListAndFormPickerActivity) {
        activity.binding.toolbar.setTitle(activity.getString(R.string.choose_stores))
        val selectedList =
            activity.intent.getSerializableExtra("cc_selected_list") as? List<ShopItem>
        RetrofitClient.api.myCcReportShopList(mapOf("name" to ""))
            .compose(RxSchedulers.ioTransformer())
            .subscribe(
                CcShopListObserver(
                    activity,
                    selectedList,
                    activity
                )
            )
    }


    class CcShopListObserver(
        private val activity: ShopListAndFormPickerActivity,
        private val selectedList: List<ShopItem>?,
        baseActivity: BaseActivity
    ) :
        ErrorObserver<CCShopModel>(baseActivity) {
        override fun onNext(t: CCShopModel) {
            super.onNext(t)
            // A null or empty response only shows ivEmpty, and the adapter, selectedItems and
            // filteredItems stay untouched.
            if (t.shopVos.isNullOrEmpty()) {
                HtmlUtils.show(activity.binding.ivEmpty)
            } else {
                activity.sourceItems.addAll(t.shopVos)
                selectedList?.let { selectedList ->
                    for (selectedItem in selectedList) {
                        for (item in activity.sourceItems) {
                            // The is-check skips any non-ShopItem entries already in sourceItems.
                            // A shop matched by several passed items is simply checked again.
                            if (item is ShopItem) {
                                if (item.shopId == selectedItem.shopId) {
                                    item.isChecked = true
                                }
                            }
                        }
                    }
                    activity.selectedItems.addAll(selectedList)
                }
                activity.mLastAdapter.notifyDataChange(activity.sourceItems)
                // This runs after the adapter update. filteredItems ends up holding the same
                // entries as sourceItems, including any that were there before this response.
                activity.filteredItems.addAll(activity.sourceItems)
            }
        }
    }
}
