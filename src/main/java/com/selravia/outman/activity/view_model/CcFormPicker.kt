/*
 * Loads the user's CC report forms into the shared picker activity and pre-checks the ones the
 * caller passed in. setup titles the toolbar, reads the earlier selection from the intent and
 * subscribes CcFormListObserver to the form-list request. The observer writes the response into
 * the activity's sourceItems, selectedItems and filteredItems lists and refreshes mLastAdapter.
 */
package com.selravia.outman.activity.view_model

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.CCFormModel
import com.selravia.outman.models.FormSummaryItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.HtmlUtils

class CcFormPicker : FormPickerViewModel() {

    override fun setup(activity: ShopListAndFormPickerActivity) {
        activity.binding.toolbar.setTitle(activity.getString(R.string.select_form))
        // A missing or non-List extra gives null. The cast does not check element types.
        val selectedList =
            activity.intent.getSerializableExtra("cc_selected_list") as? List<FormSummaryItem>
        RetrofitClient.api.myCcReportFormList()
            .compose(RxSchedulers.ioTransformer())
            .subscribe(
                CcFormListObserver(
                    activity,
                    selectedList,
                    activity
                )
            )
    }


    class CcFormListObserver(
        private val activity: ShopListAndFormPickerActivity,
        private val selectedList: List<FormSummaryItem>?,
        baseActivity: BaseActivity
    ) :
        ErrorObserver<CCFormModel>(baseActivity) {
        override fun onNext(t: CCFormModel) {
            super.onNext(t)
            // On a null or empty list only ivEmpty is shown, and the passed selection is not
            // copied into selectedItems.
            if (t.formList.isNullOrEmpty()) {
                HtmlUtils.show(activity.binding.ivEmpty)
            } else {
                activity.sourceItems.addAll(t.formList)
                selectedList?.let { selectedList ->
                    for (selectedItem in selectedList) {
                        for (item in activity.sourceItems) {
                            // The is-check skips any entries in sourceItems that are not forms,
                            // including ones that were there before this response.
                            if (item is FormSummaryItem) {
                                // Matching is by formSerialId. For example, a passed item with id
                                // 7 checks every loaded form with id 7.
                                if (item.formSerialId == selectedItem.formSerialId) {
                                    item.isChecked = true
                                }
                            }
                        }
                    }
                    // The whole passed list is added, even entries that matched no loaded form.
                    activity.selectedItems.addAll(selectedList)
                }
                activity.mLastAdapter.notifyDataChange(activity.sourceItems)
                activity.filteredItems.addAll(activity.sourceItems)
            }
        }
    }
}
