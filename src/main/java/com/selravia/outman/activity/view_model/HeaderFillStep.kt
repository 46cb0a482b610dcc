package com.selravia.outman.activity.view_model

import com.selravia.outman.models.AreaDetailHead
import com.selravia.outman.models.SevenDayTrendsModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class HeaderFillStep(
    private val detail: TrendDetail,
    private val trend: Single<SevenDayTrendsModel>
) : Function<AreaDetailHead, SingleSource<out SevenDayTrendsModel>> {
    /**
     * Stores the converted header on the shared detail, then hands back the trend request to run
     * next.
     */
    override fun apply(it: AreaDetailHead): SingleSource<out SevenDayTrendsModel> {
        detail.header = it.asRegionalReportHeaderModel()
        return trend
    }
}
