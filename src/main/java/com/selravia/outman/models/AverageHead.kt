/*
 * Builds the regional board banner model from the national and regional store counts and averages,
 * and dates it one day before the server time.
 */
package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.Utils
import com.selravia.business_manager.utils.ServerDateUtil
import kotlin.math.roundToInt

/**
 * 大区看板  Banner 部分
 */
data class AverageHead(
    val countryShop: Int = 0,//全国门店数量
    val areaShop: Int = 0,//该大区门店数量
    val areaName: String = "",
    val countryAverage: Float = 0f,//全国平均巡检率  平均执行
    val areaAverager: Float = 0f//该大区平均巡检率  平均执行
) {
    /**
     * Rounds both averages with roundToInt, which rounds halves up, so 87.5 gives 88, and a NaN
     * average would throw. When there is no server timestamp, the date is an empty string.
     */
    fun asRegionalReportHeaderModel(): RegionalReportHeaderModel {
        val timestamp = ServerDateUtil.instance.timestamp
        val date = if (timestamp != null) {
            Utils.addDays(
                timestamp,
                "yyyy-MM-dd", -1
            )
        } else {
            ""
        }
        return RegionalReportHeaderModel(
            App.getInstance().getString(R.string.stores_nationwide, countryShop.toString()),
            App.getInstance().getString(R.string.total_of_stores_in, areaName, areaShop),
            countryAverage.roundToInt(),
            areaAverager.roundToInt(),
            App.getInstance().getString(R.string.Avg_Execution),
            date,
            App.getInstance().getString(R.string.District_daily_report)
        )
    }
}
