/*
 * Copies a received area header into the shared TrendDetail, then continues the chain with the
 * trend Observable it was given.
 */
package com.selravia.outman.activity.view_model

import com.selravia.outman.models.AreaDetailHead
import com.selravia.outman.models.SevenDayTrendsModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class HeaderFillStep(
    private val detail: TrendDetail,
    private val trend: Observable<SevenDayTrendsModel>
) : Function<AreaDetailHead, ObservableSource<out SevenDayTrendsModel>> {
    override fun apply(it: AreaDetailHead): ObservableSource<out SevenDayTrendsModel> {
        detail.header = it.asRegionalReportHeaderModel()
        // Because this is a flatMap step, the trend Observable is subscribed only after the header
        // has been emitted.
        return trend
    }
}
