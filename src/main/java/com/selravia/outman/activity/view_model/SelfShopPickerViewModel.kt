/*
 * Lets the user pick their own stores in multi-select mode and then opens the next picker step.
 * setup sets the title and requests the self-shop list. It adds bottom padding to the list, hides
 * the toolbar's right action and shows a submit button in its place. SelfShopSubscriber fills
 * sourceItems and filteredItems from the response. SubmitClickListener reads selectedItems when
 * the button is tapped.
 */
package com.selravia.outman.activity.view_model

import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.SelfShopModel
import com.selravia.outman.models.ShopItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class SelfShopPickerViewModel : FormPickerViewModel() {
    override fun setup(act: ShopListAndFormPickerActivity) {
        act.multiSelectMode = true
        act.binding.toolbar.setTitle(act.getString(R.string.choose_stores))
        RetrofitClient.getApi().selfShopList()
            .compose(RxSchedulers.io())
            .subscribe(SelfShopSubscriber(act, act))

        // The 80dp bottom padding leaves space under the last rows; the submit button is made
        // visible just below.
        act.binding.rlvShopList.setPadding(0, 0, 0, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(80.0f))
        act.binding.toolbar.setRightInVisible()
        act.binding.tvSubmit.apply {
            visibility = View.VISIBLE
            text = act.getString(R.string.next_step)
            setOnClickListener(SubmitClickListener(act))
        }
    }

    private class SelfShopSubscriber(
        private val act: ShopListAndFormPickerActivity,
        activity: BaseActivity
    ) : ErrorObserver<SelfShopModel>(activity) {
        /**
         * Unlike the other pickers, nothing is pre-checked here. An empty shopArray only
         * re-notifies the adapter and does not show the empty image.
         */
        override fun onNext(t: SelfShopModel) {
            super.onNext(t)
            act.sourceItems.addAll(t.shopArray)
            act.mLastAdapter.notifyDataChange(act.sourceItems)
            act.filteredItems.addAll(act.sourceItems)
        }
    }

    private class SubmitClickListener(private val act: ShopListAndFormPickerActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Multi-select is on, but only the first selected item is carried forward.
            if (act.selectedItems.isEmpty()) {
                act.toast(act.getString(R.string.plese_select_the_store))
                return
            }
            val shopItem = act.selectedItems.firstOrNull()
            if (shopItem is ShopItem) {
                // Opens the same activity again with activity_type 3 and the chosen store's id. It
                // then finishes this screen, so the store picker is not left on the back stack.
                act.startActivity<ShopListAndFormPickerActivity>(
                    "activity_type" to 3,
                    "shopId" to shopItem.id
                )
                act.finish()
            } else {
                // A selected entry that is not a ShopItem gets the same prompt as an empty
                // selection.
                act.toast(act.getString(R.string.plese_select_the_store))
            }
        }
    }
}
