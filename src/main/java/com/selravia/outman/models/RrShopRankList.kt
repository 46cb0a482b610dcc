package com.selravia.outman.models

/**
 * Shop ranking of the regional report.
 */
data class RrShopRankList(
    val shopRankList: List<ShopRankListItem>? = null
)
