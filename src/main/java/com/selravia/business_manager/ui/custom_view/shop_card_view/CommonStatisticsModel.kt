package com.selravia.business_manager.ui.custom_view.shop_card_view

import androidx.annotation.Keep

/**
 * Table shown by StatisticsViewWithHeader: data is read row by row, dataInterval cells a row.
 */
@Keep
data class CommonStatisticsModel(
    var header: List<String> = listOf(),
    var data: MutableList<String> = mutableListOf(),
    var dataInterval: Int = 3
) {
    /** Pads the last row with empty cells, so a short row is shown rather than dropped. */
    fun validateData() {
        if (dataInterval <= 0) return
        while (data.size % dataInterval != 0) data.add("")
    }
}
