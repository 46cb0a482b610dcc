/*
 * Holds a shop's rectification and inspection counts plus a repair-permit flag. The nested
 * StatisticsModel pairs a String with an Int for the total, undone and done figures. Its
 * constructor takes them in that order, not the KDoc order.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor and Gson keeps
 * these defaults for missing keys.
 */
data class ShopStatistics(
         //整改
         @SerializedName("totalRectNum") val totalRectNum: Int = 0, //整改问题总数
         @SerializedName("qualifiedRepairNum") val qualifiedRepairNum: Int = 0, //合格数
         //巡检
         @SerializedName("totalRepairNum") val totalRepairNum: Int = 0, //总问题数
         @SerializedName("finishedRectNum") val finishedRectNum: Int = 0, //整改完成问题数
         @SerializedName("finishRepairNum") val finishRepairNum: Int = 0, //已修正问题数
         @SerializedName("hasRepairPermit") val hasRepairPermit: Boolean = false,

        @SerializedName("totalReportNum") val totalReportNum: Int = 0
) {
    /**
     *  @param totalNum 总数
     *  @param didNum 完成情况
     *  @param unDidNum 未完成情况
     * */
    data class StatisticsModel(
            val totalNum: Pair<String, Int>,
            val unDidNum: Pair<String, Int>,
            val didNum: Pair<String, Int>
    )
}
