/*
 * Loads statistics for one fixed area: a completion table, the seven-day trend and a combined
 * detail. Both fetch methods overwrite the request's areaId before sending it. For request type 0
 * the header, trend and shop-rank calls run in sequence through HeaderFillStep, TrendsFillStep and
 * DetailAssembler, and each step fills one field of a single shared TrendDetail. Other request
 * types fetch only the ranking, which always ends up in listModel.
 */
package com.selravia.outman.activity.view_model

import android.graphics.Color
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.models.SevenDayTrendsModel
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.view.easytable.TableCell
import io.reactivex.Observable
import me.gujun.android.span.span

class RegionalDetailInfoRepository(private val areaId: Long) : TrendRepository() {

    /**
     * The header row is built once per repository, and its four cells line up with the four cells
     * added for each shop below.
     */
    private val headers = arrayListOf<TableCell>().apply {
        add(TableCell(greyLeftRounded, span(App.getInstance().getString(R.string.task_type)) { textColor = Color.WHITE }))
        add(TableCell(greySolid, span(App.getInstance().getString(R.string.received)) { textColor = Color.WHITE }))
        add(TableCell(greySolid, span(App.getInstance().getString(R.string.completed)) { textColor = Color.WHITE }))
        add(TableCell(greyRightRounded, span(App.getInstance().getString(R.string.ratio)) { textColor = Color.WHITE }))
    }

    override fun buildTable(request: SevenDayTrendsModel.SubmitModel): Observable<ArrayList<TableCell>> {
        // The table is a flat list read four cells per row: first the header row, then one row per
        // shop.
        val cells = ArrayList<TableCell>()
        return apiService.areaDetailInstanceComplete(request)
            .compose(RxSchedulers.rxSchedulerHelper())
            .flatMap {
                cells.addAll(headers)
                // When instanceCompletes is null, the table holds only the header row.
                it.instanceCompletes?.forEach { shop ->
                    cells.add(TableCell(lightLeftRounded, shop.configName))
                    cells.add(TableCell(lightSolid, shop.receive.toString()))
                    cells.add(TableCell(lightSolid, shop.complete.toString()))
                    cells.add(TableCell(lightRightRounded, shop.completeRate))
                }
                Observable.just(cells)
            }
    }

    override fun fetchTrendData(
        request: SevenDayTrendsModel.SubmitModel,
        requestType: Int,
    ): Observable<SevenDayTrendsModel> {
        // This mutates the caller's request object, so later uses of it also carry this area id.
        request.areaId = areaId
        return apiService.areaDetailSevenDayTrend(request).compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun fetchTrendDetail(
        request: SevenDayTrendsModel.SubmitModel,
        requestType: Int,
    ): Observable<TrendDetail> {
        request.areaId = areaId
        val detail = TrendDetail(requestType)
        val headerStep1 = apiService.areaDetailHead(request).compose(RxSchedulers.rxSchedulerHelper())
        val headerStep2 = apiService.areaDetailSevenDayTrend(request).compose(RxSchedulers.rxSchedulerHelper())
        val compareStep = apiService.areaDetailShopRank(request).compose(RxSchedulers.rxSchedulerHelper())
        // Request type 0 also loads the header and the seven-day trend before the shop ranking
        return when (requestType) {
            0 -> {
                // The chain runs in a fixed order of header, then trend, then ranking, and a
                // failure at any step ends the chain with no TrendDetail.
                headerStep1.flatMap(HeaderFillStep(detail, headerStep2))
                    .flatMap(TrendsFillStep(detail, compareStep))
                    .flatMap(DetailAssembler(detail))
            }
            else -> {
                // The header and trend fields of this TrendDetail are left as the constructor set
                // them.
                compareStep.flatMap(DetailAssembler(detail))
            }
        }
    }
}
