/*
 * Handles a successful report save. It deletes the locally cached form for this arrange, shop and
 * checklist, stores the returned report id on the fragment, and leaves preview mode.
 */
package com.selravia.outman.fragment

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.table_rvr_dre.TableModelFileHelper
import com.selravia.business_manager.ui.table_xuanxiang.SelectFileHelper
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.buildCacheKey

class ReportSaveObserver(
    val activity: BaseActivity,
    context: BaseActivity,
    val fragment: PatrolShopReportFragment,
    val action: ReportSaveAction
) : ErrorObserver<Map<String, Long>>(context) {

    override fun onNext(t: Map<String, Long>) {
        super.onNext(t)
        //移除缓存
        val id = buildCacheKey(fragment.patrolShopArrangeId, fragment.shopId, fragment.checkListId)
        // An RVR save clears the table cache, an option save the option cache, and any other type
        // clears nothing.
        when (fragment.mFormType) {
            FormType.RVR_TYPE -> {
                val tableModelFileHelper = TableModelFileHelper(id)
                tableModelFileHelper.clearFile()
            }

            FormType.XUAN_XIANG_TYPE -> {
                val optionFileHelper = SelectFileHelper(id)
                optionFileHelper.clearFile()
            }
            else -> {}
        }

        //获取报告详情数据
        fragment.reportId = "${t["reportID"]}"

        LogUtils.log("ddd", fragment.reportId)
        // exitPreview is called last, so the fragment already holds the new reportId when it runs.
        fragment.exitPreview()
    }

}
