package com.selravia.outman.fragment

import com.selravia.business_manager.ui.table_rvr_dre.ReportSubmitModel
import com.selravia.outman.net.SelraviaApiRequest

/**
 * Returns the save request for the fragment's form type; the request is built only when invoke is
 * called.
 */
class ReportSaveAction(val fragment: PatrolShopReportFragment, val reportSubmitModel: ReportSubmitModel, val summary: String) :
    () -> io.reactivex.e_2<Map<String, Long>> {
    override fun invoke(): io.reactivex.e_2<Map<String, Long>> {

        // Value 1 sends reportSubmitModel unchanged; 2 saves an option report; any other value,
        // including a form type with no entry in the map, saves a summary report.
        return when (FormTypeSwitchMap.formTypeMap[fragment.formType]) {
            1 -> {
                SelraviaApiRequest.getApiService().saveReport(reportSubmitModel)
                    .J(io.reactivex.r.a.b())
                    .x(io.reactivex.m.c.a.a())
            }

            2 -> {
                //提交选项提交

                fragment.tableModel.summary = summary
                // toLong() throws NumberFormatException if any of these ids is blank or not
                // numeric.
                fragment.tableModel.patrolShopArrangeID = fragment.patrolShopArrangeId.toLong()
                fragment.tableModel.checklistID = fragment.checkListId.toLong()
                fragment.tableModel.shopID = fragment.shopId.toLong()
                SelraviaApiRequest.getApiService()
                    .saveOptionReport(fragment.tableModel)
                    .J(io.reactivex.r.a.b())
                    .x(io.reactivex.m.c.a.a())
            }
            else -> {
                //提交汇总表提交

                fragment.tableModel.summary = summary
                fragment.tableModel.patrolShopArrangeID = fragment.patrolShopArrangeId.toLong()
                fragment.tableModel.checklistID = fragment.checkListId.toLong()
                // For summary saves, parentFormID is always sent as an empty string.
                fragment.tableModel.parentFormID = ""
                fragment.tableModel.shopID = fragment.shopId.toLong()
                SelraviaApiRequest.getApiService()
                    .saveSummaryReport(fragment.tableModel)
                    .J(io.reactivex.r.a.b())
                    .x(io.reactivex.m.c.a.a())
            }
        }


    }
}
