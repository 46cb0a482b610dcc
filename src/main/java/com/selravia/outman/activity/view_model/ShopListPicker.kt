/*
 * Lists the shops available for a message function in the shared picker activity and pre-checks
 * the ones passed in. setup reads functionType from the intent, requests the shop list for it and
 * subscribes ShopListObserver. The observer appends the returned shops to sourceItems, checks
 * those whose shopId matches a passed shop and adds the passed list to selectedItems. It then
 * refreshes mLastAdapter and copies sourceItems into filteredItems.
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

class ShopListPicker : FormPickerViewModel() {

    override fun setup(activity: ShopListAndFormPickerActivity) {
        activity.binding.toolbar.setTitle(activity.getString(R.string.choose_stores))
        // A missing functionType extra gives -1, which is sent to the server unchanged.
        val messageType = activity.intent.getIntExtra("functionType", -1)
        val selectedList =
            activity.intent.getSerializableExtra("cc_selected_list") as? List<ShopItem>
        RetrofitClient.api.shopListOfMsg(mapOf("functionType" to messageType))
            .compose(RxSchedulers.ioTransformer())
            .subscribe(
                ShopListObserver(
                    activity,
                    selectedList,
                    activity
                )
            )
    }


    class ShopListObserver(
        private val activity: ShopListAndFormPickerActivity,
        private val selectedList: List<ShopItem>?,
        baseActivity: BaseActivity
    ) :
        ErrorObserver<CCShopModel>(baseActivity) {
        override fun onNext(t: CCShopModel) {
            super.onNext(t)
            // Null or empty shopVos only shows ivEmpty, and nothing is added to any list.
            if (t.shopVos.isNullOrEmpty()) {
                HtmlUtils.show(activity.binding.ivEmpty)
            } else {
                activity.sourceItems.addAll(t.shopVos)
                selectedList?.let { selectedList ->
                    for (selectedItem in selectedList) {
                        for (item in activity.sourceItems) {
                            if (item is ShopItem) {
                                // Matching is by shopId. For example, a passed shop with id 3
                                // checks every loaded shop with id 3.
                                if (item.shopId == selectedItem.shopId) {
                                    item.isChecked = true
                                }
                            }
                        }
                    }
                    // Every passed shop is added, matched or not.
                    activity.selectedItems.addAll(selectedList)
                }
                activity.mLastAdapter.notifyDataChange(activity.sourceItems)
                activity.filteredItems.addAll(activity.sourceItems)
            }
        }
    }
}
