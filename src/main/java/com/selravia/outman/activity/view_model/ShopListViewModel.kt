/*
 * Loads the stores of one department into the shared picker in multi-select mode and pre-checks
 * the store that matches targetDptId. setup reads both ids from the intent and sends dptId as the
 * query. The subscriber appends the results to sourceItems, notifies the adapter and then copies
 * them into filteredItems.
 */
package com.selravia.outman.activity.view_model

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.ShopItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

class ShopListViewModel : FormPickerViewModel() {
    private class ShopListSubscriber(
        private val targetDptId: Long,
        private val act: ShopListAndFormPickerActivity,
        activity: BaseActivity
    ) : ErrorObserver<List<ShopItem>>(activity) {
        override fun onNext(t: List<ShopItem>) {
            super.onNext(t)
            t.forEach {
                // The store's shopId, not its id, is compared with targetDptId. The -1 default
                // never matches, because only positive ids count. Checked items are not added to
                // selectedItems here.
                if (it.shopId > 0 && it.shopId == targetDptId) {
                    it.isChecked = true
                }
            }
            act.sourceItems.addAll(t)
            act.mLastAdapter.notifyDataChange(act.sourceItems)
            act.filteredItems.addAll(act.sourceItems)
        }
    }

    override fun setup(act: ShopListAndFormPickerActivity) {
        act.multiSelectMode = true
        val intent = act.intent
        val dptId = intent.getLongExtra("dptId", -1)
        // Both extras default to -1 when absent, and that -1 is still sent as dptId.
        val targetDptId = intent.getLongExtra("targetDptId", -1)
        // 获取对应部门门店列表
        RetrofitClient.getApi().shopList(mapOf("dptId" to dptId))
            .compose(RxSchedulers.io())
            .subscribe(ShopListSubscriber(targetDptId, act, act))
    }
}
