/*
 * Ends a flatMap chain by storing the received model in the shared TrendDetail and emitting that
 * same detail as its only item.
 */
package com.selravia.outman.activity.view_model

import com.selravia.outman.models.SevenDayTrendsModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class DetailAssembler(private val detail: TrendDetail) :
    Function<SevenDayTrendsModel, ObservableSource<out TrendDetail>> {
    override fun apply(it: SevenDayTrendsModel): ObservableSource<out TrendDetail> {
        // The detail is shared with the earlier steps, so fields they set stay filled.
        detail.listModel = it
        return Observable.just(detail)
    }
}
