/*
 * Sets up the shared picker activity for choosing check forms in multi-select mode. It requests
 * the forms for the shop given in the intent and leaves out forms the caller has already selected.
 * The rest go into sourceItems, the adapter and filteredItems. The submit button gets a
 * SaveCheckPlanClickListener for the same shop.
 */
package com.selravia.outman.activity.view_model

import android.view.View
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.CheckFormModel
import com.selravia.outman.models.FormListItemSubmit
import com.selravia.outman.models.FormSummaryItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.HtmlUtils
import com.scwang.smartrefresh.layout.util.DensityUtil

class SelfCheckFormPickerViewModel : FormPickerViewModel() {
    override fun setup(act: ShopListAndFormPickerActivity) {
        act.multiSelectMode = true
        act.binding.toolbar.setTitle(act.getString(R.string.select_form))
        // If the extra is missing, shopId is -1, and -1 is still sent as dptId.
        val shopId = act.intent.getLongExtra("shopId", -1)
        // This is null when the extra is absent or is not a List. In that case no forms are
        // filtered out.
        val selectedFormList =
            act.intent.getSerializableExtra("selected_form_list") as? List<FormListItemSubmit>
        val param = mapOf("dptId" to shopId.toString())
        // The request runs asynchronously, so the toolbar and submit button set below are
        // configured before the list arrives.
        RetrofitClient.getApi().checkForm(param)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : ErrorObserver<CheckFormModel>(act) {
                override fun onNext(t: CheckFormModel) {
                    super.onNext(t)
                    // A null or empty list only shows the empty view, and the adapter is left
                    // unchanged.
                    if (t.checkFormList.isNullOrEmpty()) {
                        HtmlUtils.show(act.binding.ivEmpty)
                    } else {
                        act.sourceItems.addAll(t.checkFormList)
                        // Forms that are already selected are not offered again
                        selectedFormList?.forEach { f ->
                            act.sourceItems.removeAll { it is FormSummaryItem && it.id == f.formMainId }
                        }
                        // For example, 5 forms returned with 2 matching formMainId leave 3 items
                        // for the adapter.
                        act.mLastAdapter.notifyDataChange(act.sourceItems)
                        // filteredItems is filled after the removal, so it starts as a copy of the
                        // forms that remain.
                        act.filteredItems.addAll(act.sourceItems)
                    }
                }
            })
        // The 80 dp bottom padding is converted to pixels for the screen density.
        act.binding.rlvShopList.setPadding(0, 0, 0, DensityUtil.dp2px(80f))
        act.binding.toolbar.setRightInVisible()
        act.binding.tvSubmit.visibility = View.VISIBLE
        act.binding.tvSubmit.text = act.getString(R.string.start_immediately)

        act.binding.tvSubmit.setOnClickListener(
            SaveCheckPlanClickListener(
                act,
                shopId
            )
        )
    }
}
