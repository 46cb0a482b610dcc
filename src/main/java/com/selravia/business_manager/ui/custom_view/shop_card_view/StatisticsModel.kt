package com.selravia.business_manager.ui.custom_view.shop_card_view

import androidx.annotation.Keep

/**
 *
 *门店卡片的子view条目
 */
@Keep
data class StatisticsModel(
    var name:String="",
    var first:String="",
    var second:String=""
    )
