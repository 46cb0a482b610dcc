package com.selravia.business_manager.ui.custom_view.shop_card_view

import androidx.annotation.Keep

/**
 * Content of a ShopCardView: the shop, its statistics rows and its finished / unfinished visits.
 */
@Keep
data class ShopCardModel(
    var shopName: String = "",
    var desc: String = "",
    var statisticsModels: List<StatisticsModel> = listOf(),
    var finishedArranges: List<Arrange> = listOf(),
    var unFinishArranges: List<Arrange> = listOf()
) {
    /** One visit row: its date and name with the colours they are drawn in. */
    @Keep
    data class Arrange(
        var date: String = "",
        var dateStatus: Int = 0,
        var name: String = "",
        var nameStatue: Int = 0
    )
}
