/*
 * Receives the summary submission result, lets ErrorObserver handle it first, then logs and opens
 * TableReportActivity. The host's arrangement, checklist, shop and parent form IDs and the summary
 * form-type code are passed as string extras.
 */
package com.selravia.business_manager.ui.table_hui_zong

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity
import com.selravia.business_manager.utils.LogUtils
import org.jetbrains.anko.startActivity

class CommitSummaryObserver(activity: BaseActivity, private val hostActivity: HuiZongMainActivity) : ErrorObserver<String>(activity) {
    override fun onNext(result: String) {
        super.onNext(result)
        LogUtils.d(hostActivity.tag, "onNext --> success")
        // The result string is not used, and a parentFormId that is still null is sent as an empty
        // string.
        hostActivity.startActivity<TableReportActivity>(
                "TableReportActivity_patrolShoparrangeId" to hostActivity.mPatrolShopArrangeID,
                "TableReportActivity_checklistId" to hostActivity.mCheckListId,
                "TableReportActivity_shopId" to hostActivity.mShopId,
                "TableReportActivity_parentFormID" to (hostActivity.parentFormId ?: ""),
                "TableReportActivity_form_type" to FormType.HUI_ZONG_TYPE.code.toString())

    }

}
