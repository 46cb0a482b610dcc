package com.selravia.outman.activity.view_model

import com.selravia.outman.models.SevenDayTrendsModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class TrendsFillStep(
    private val detail: TrendDetail,
    private val rank: Single<SevenDayTrendsModel>,
) : Function<SevenDayTrendsModel, SingleSource<out SevenDayTrendsModel>> {
    /**
     * Keeps this result as the current trend and returns the ranking request as the next step.
     */
    override fun apply(it: SevenDayTrendsModel): SingleSource<out SevenDayTrendsModel> {
        detail.currentTrend = it
        return rank
    }
}
