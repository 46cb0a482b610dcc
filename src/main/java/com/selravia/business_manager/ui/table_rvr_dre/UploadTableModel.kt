/*
 * Gathers kinds and ids for upload and fills in each kind's score rate from its recalculated
 * points.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import androidx.annotation.Keep
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.models.stripTrailingZeros
import java.text.DecimalFormat

@Keep
class UploadTableModel {
    var patrolShopArrangeID: String = ""
    var shopID: String = ""
    var checklistID: String = ""
    var parentFormID: String = ""
    var kindArray = mutableListOf<KindModel>()

    /**
     * The transient delegate keeps the formatter out of serialization; it shows at most two
     * decimals and no grouping separators.
     */
    @delegate:Transient
    val df: DecimalFormat by lazy {
        DecimalFormat().apply {
            maximumFractionDigits = 2 /*小数点的位数*/
            groupingSize = 0 /*分组的大小*/
        }
    }

    fun calculate() {
        df.maximumFractionDigits = 2
        kindArray.forEach {
            it.calculatePoints()
            // This is float division. A zero total gives NaN for a zero score or an infinity
            // otherwise, and those cases leave scoreRate empty. For example, 45 out of 60 gives
            // 0.75.
            val rate = it.realScore.toFloat() / it.realTotal
            if (rate.equals(Float.NaN) || rate.isNaN() || rate.equals(Float.POSITIVE_INFINITY)
                || rate == Float.POSITIVE_INFINITY || rate.equals(Float.NEGATIVE_INFINITY) || rate == Float.NEGATIVE_INFINITY
            ) {
                LogUtils.d("ddd", "$rate")
                it.scoreRate = ""
            } else {
                it.scoreRate = rate.stripTrailingZeros("0.0000").toString()
            }
            println("${it.kindName}---------------------${it.scoreRate}")
        }
    }

}
