/*
 * Sets up the shared picker activity to pick a single form summary. It reads the department id and
 * the forms already chosen from the intent, asks the API for that department's form summaries with
 * an empty name filter, drops the ones already chosen, and then fills both the adapter and the
 * filtered list.
 */
package com.selravia.outman.activity.view_model

import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.FormListItemSubmit
import com.selravia.outman.models.FormSummaryItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

class FormSummaryListViewModel : FormPickerViewModel() {

    override fun setup(act: ShopListAndFormPickerActivity) {
        act.multiSelectMode = false
        // If the extra is missing, -1 is used and sent as "-1".
        val dptId = act.intent.getLongExtra("dptId", -1)
        val selectedFormList = act.intent
            .getSerializableExtra("selected_form_list")
                // The safe cast gives null if the extra is absent or not a List, and then no forms
                // are removed.
                as? List<FormListItemSubmit>
        RetrofitClient.apiService.formSummaryList(
            mapOf(
                "name" to "",
                "dptId" to dptId.toString()
            )
        )
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : ErrorObserver<List<FormSummaryItem>>(act) {
                override fun onNext(t: List<FormSummaryItem>) {
                    super.onNext(t)
                    // This appends to whatever sourceItems already holds; nothing is cleared
                    // first.
                    act.sourceItems.addAll(t)
                    // drop forms that were already selected
                    selectedFormList?.forEach { f ->
                        act.sourceItems.removeAll { it is FormSummaryItem
                                && it.id == f.formMainId }
                    }
                    act.mLastAdapter.notifyDataChange(act.sourceItems)
                    // filteredItems is filled after the removal, so five loaded forms with two
                    // already chosen leave three in both lists.
                    act.filteredItems.addAll(act.sourceItems)
                }
            })

    }
}
