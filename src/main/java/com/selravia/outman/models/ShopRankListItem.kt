/*
 * Holds one shop's rank entry: average score, area and total ranks, and shop and leader identity.
 */
package com.selravia.outman.models

data class ShopRankListItem(
        val average: Float = 0f,
        val areaRank:Int = 0,
        val totalRank:Int = 0,
        val shopName: String = "",
        val shopId: Long = 0L,
        val shopLeaderId: Long = 0L,
        val shopLeaderName: String = ""
)
