/*
 * Groups the seven-day trend points under one area, user or shop, leaving absent fields null.
 */
package com.selravia.outman.models

data class SevenDayTrendsItem(
        val areaId: Long? = null,
        val areaName: String? = null,
        val userId: Long? = null,
        val userName: String? = null,
        val shopId: Long? = null,
        val shopName: String? = null,
        val sevenDayTrends: List<SevenDayTrend>? = null
)
