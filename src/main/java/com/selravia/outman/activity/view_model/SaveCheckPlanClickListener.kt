/*
 * Handles the submit tap in the form picker. It checks that a form is selected, saves a check plan
 * for the shop and that form, and then opens the form for the new plan. A RefreshEvent is then
 * posted and the picker is closed.
 */
package com.selravia.outman.activity.view_model

import android.view.View
import android.widget.Toast
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.RefreshEvent
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.FormSummaryItem
import com.selravia.outman.models.SaveCheckPlanModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import org.greenrobot.eventbus.EventBus

internal class SaveCheckPlanClickListener(
    private val activity: ShopListAndFormPickerActivity,
    private val shopId: Long
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // With nothing selected it shows a toast and returns, and no request is sent.
        if (activity.selectedItems.isNullOrEmpty()) {
            val t = Toast.makeText(
                activity,
                activity.getString(R.string.please_select_form),
                Toast.LENGTH_SHORT
            )
            t.show()
            return
        }
        // Only the first selected item is used. An item that is not a FormSummaryItem gives a null
        // formItem.
        val formItem = activity.selectedItems?.firstOrNull() as? FormSummaryItem
        val param = mapOf(
            "dptId" to shopId,// 	机构ID
            "formDptId" to formItem?.dptId,//    	表单机构ID
            "formId" to formItem?.id// 	表单ID
        )
        RetrofitClient.getApi().saveCheckPlan(param)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : ErrorObserver<SaveCheckPlanModel>(activity) {
                override fun onNext(t: SaveCheckPlanModel) {
                    super.onNext(t)
                    // The plan id from the save response is passed to openForm together with the
                    // shop id, form id and form name. The form type code picks which FormType
                    // opens it.
                    FormType.fromCode(formItem?.formType!!)
                        .openForm(
                            activity,
                            t.id.toString(),
                            shopId.toString(),
                            formItem.id.toString(),
                            null,
                            formItem.name
                        )
                    // The form is opened before the picker finishes, so the new screen starts from
                    // this activity.
                    EventBus.getDefault().post(RefreshEvent())
                    activity.finish()
                }
            })
    }
}
