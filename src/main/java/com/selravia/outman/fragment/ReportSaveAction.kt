/*
 * Builds the request that saves the report, as a function object that returns an Observable when
 * invoked. The fragment's form type picks one of three API calls. RVR sends the given
 * reportSubmitModel. Every other type first writes the summary and the fragment's arrange,
 * checklist and shop ids into fragment.tableModel, which the call then sends. Each call subscribes
 * on the io scheduler and observes on the Android main thread, so observers get the result on the
 * UI thread.
 */
package com.selravia.outman.fragment

import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.ui.table_rvr_dre.ReportSubmitModel
import com.selravia.outman.net.RetrofitClient

class ReportSaveAction(val fragment: PatrolShopReportFragment, val reportSubmitModel: ReportSubmitModel, val summary: String) :
    () -> io.reactivex.Observable<Map<String, Long>> {
    override fun invoke(): io.reactivex.Observable<Map<String, Long>> {

        // RVR sends reportSubmitModel unchanged; an option form saves an option report; any other
        // form type saves a summary report.
        return when (fragment.mFormType) {
            FormType.RVR_TYPE -> {
                RetrofitClient.getApiService().saveReport(reportSubmitModel)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            }

            FormType.XUAN_XIANG_TYPE -> {
                //提交选项提交

                fragment.tableModel.summary = summary
                // toLong throws NumberFormatException if an id string is not numeric, and that
                // happens before any request is made.
                fragment.tableModel.patrolShopArrangeID = fragment.patrolShopArrangeId.toLong()
                fragment.tableModel.checklistID = fragment.checkListId.toLong()
                fragment.tableModel.shopID = fragment.shopId.toLong()
                RetrofitClient.getApiService()
                    .saveOptionReport(fragment.tableModel)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            }
            else -> {
                //提交汇总表提交

                fragment.tableModel.summary = summary
                fragment.tableModel.patrolShopArrangeID = fragment.patrolShopArrangeId.toLong()
                fragment.tableModel.checklistID = fragment.checkListId.toLong()
                // Only the summary branch clears parentFormID; the option branch leaves it as it
                // was.
                fragment.tableModel.parentFormID = ""
                fragment.tableModel.shopID = fragment.shopId.toLong()
                RetrofitClient.getApiService()
                    .saveSummaryReport(fragment.tableModel)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            }
        }


    }
}
