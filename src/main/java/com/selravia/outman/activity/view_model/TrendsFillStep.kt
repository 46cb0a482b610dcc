/*
 * Stores a received seven-day trend in the shared TrendDetail, then continues the chain with the
 * rank Observable it was given.
 */
package com.selravia.outman.activity.view_model

import com.selravia.outman.models.SevenDayTrendsModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class TrendsFillStep(
    private val detail: TrendDetail,
    private val rank: Observable<SevenDayTrendsModel>,
) : Function<SevenDayTrendsModel, ObservableSource<out SevenDayTrendsModel>> {
    override fun apply(it: SevenDayTrendsModel): ObservableSource<out SevenDayTrendsModel> {
        detail.trendModel = it
        // The rank source is subscribed only after the trend emits.
        return rank
    }
}
