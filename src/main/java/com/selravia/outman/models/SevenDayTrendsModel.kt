/*
 * Holds the per-entity seven-day trends and the average actions, and nests a request body naming
 * which areas, users or shops to query.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class SevenDayTrendsModel(
        val sevenDayTrends: List<SevenDayTrendsItem>? = null,
        @SerializedName(value = "userActionList", alternate = ["areaAverageActionList"])
        val areaAverageActionList: List<AreaAverageActionListItem>? = null
) {
    data class SubmitModel(
            @SerializedName("areaIds") val areas: ArrayList<Long>? = null,
            @SerializedName("userIds") val users: ArrayList<Long>? = null,
            @SerializedName("shopIds") val shops: ArrayList<Long>? = null,
            @SerializedName("day") var currentDate: String? = null,
            var shopId: Long? = null,
            var userId: Long? = null,
            var areaId: Long? = null
    )
}
