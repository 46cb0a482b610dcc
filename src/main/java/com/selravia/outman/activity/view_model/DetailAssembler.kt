package com.selravia.outman.activity.view_model

import com.selravia.outman.models.SevenDayTrendsModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class DetailAssembler(private val detail: TrendDetail) :
    Function<SevenDayTrendsModel, SingleSource<out TrendDetail>> {
    /**
     * Last step: stores the ranking as the comparison and emits the shared, now filled detail.
     */
    override fun apply(it: SevenDayTrendsModel): SingleSource<out TrendDetail> {
        detail.compareTrend = it
        return Single.just(detail)
    }
}
