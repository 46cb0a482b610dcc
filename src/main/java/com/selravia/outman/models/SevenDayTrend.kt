/*
 * Holds one day's average for an area, user or shop, with Gson filling the id, count and rank
 * fields.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class SevenDayTrend(
        var average: Float = 0.0f,
        val day: String = ""
) {
    /**
     * Written as areaId, but reading also accepts userId or shopId, so one class serves all three
     * kinds of row.
     */
    @SerializedName(value = "areaId", alternate = ["userId", "shopId"])
    var id: Long? = null
        private set

    @SerializedName(value = "shopNum", alternate = ["totalRank"])
    var numbers: Int? = null
        private set

    @SerializedName(value = "todayRank", alternate = ["shopRank", "ownAreaRank"])
    var ranks: Int? = null
        private set

    var rrType: Int = 0

    @SerializedName(value = "areaName", alternate = ["name"])
    val name: String = ""
}
