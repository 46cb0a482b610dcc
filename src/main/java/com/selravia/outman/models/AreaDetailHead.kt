package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.ServerDateUtil
import com.selravia.business_manager.utils.Utils
import kotlin.math.roundToInt

/**
 * 区域看板 Banner 部分: the area's own average and its best shop's.
 */
data class AreaDetailHead(
    val areaName: String = "",
    val areaShop: Int = 0,//该区域门店数量
    val areaAverage: Float = 0f,//该区域平均执行
    val bestShopName: String = "",
    val bestAverage: Float = 0f//最佳门店执行
) {
    fun asRegionalReportHeaderModel(): RegionalReportHeaderModel {
        // The day before the server time, or an empty string while no server time is known.
        val date = ServerDateUtil.instance.timestamp?.let {
            Utils.addDays(it, "yyyy-MM-dd", -1)
        } ?: ""
        return RegionalReportHeaderModel(
            App.getInstance().getString(R.string.total_of_stores_in, areaName, areaShop),
            App.getInstance().getString(R.string.Store_s_best) + bestShopName,
            areaAverage.roundToInt(),
            bestAverage.roundToInt(),
            App.getInstance().getString(R.string.Avg_Execution),
            date,
            App.getInstance().getString(R.string.District_daily_report)
        )
    }
}
