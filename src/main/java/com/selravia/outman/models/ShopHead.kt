/*
 * Turns a leader-versus-best performance summary into the header model for a shop or department
 * daily report. The one method chooses shop or department label strings by its flag, dates the
 * report one day before the server timestamp, and rounds both averages to whole numbers.
 */
package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.ServerDateUtil
import com.selravia.business_manager.utils.Utils
import kotlin.math.roundToInt
import me.gujun.android.span.span

data class ShopHead(
        val leaderAverage: Float = 0f,
        val dptId: Long = 0,
        val dptName: String = "",
        val bestAverage: Float = 0f,
        val bestUserName: String = "",
        val bestUserId: Long = 0,
        val shopLeaderId: Long = 0,
        val shopLeaderName: String = ""
                         ) {

    fun asRegionalReportHeaderModel(isShop: Boolean): RegionalReportHeaderModel {
        // A null server timestamp leaves yesterday as an empty string. Otherwise the timestamp
        // goes to Utils.addDays with the yyyy-MM-dd pattern and -1.
        val yesterday = ServerDateUtil.instance.timestamp?.let {
            Utils.addDays(it, "yyyy-MM-dd", -1)
        } ?: ""
        return RegionalReportHeaderModel(
                (if (isShop) {
                    App.getInstance().getString(R.string.store_manager_f)
                } else {
                    // The department label is formatted with an empty argument, and the leader
                    // name is then appended after it, as in the shop case.
                    App.getInstance().getString(R.string.Department_Manager_f, "")
                }) + shopLeaderName,
                // Highlighted "best" label followed by the plain user name
                span {
                    span(if (isShop) {
                        App.getInstance().getString(R.string.Store_s_best)
                    } else {
                        App.getInstance().getString(R.string.Department_s_best)
                    }) { textColor = 0xff0aa70b.toInt() }
                    span(bestUserName)
                },
                leaderAverage.roundToInt(),
                bestAverage.roundToInt(),
                App.getInstance().getString(R.string.Yesterday_s_Execution),
                yesterday,
                if (isShop) {
                    App.getInstance().getString(R.string.Store_daily_report)
                } else {
                    App.getInstance().getString(R.string.Department_daily_report)
                }
                                         )
    }
}
