/*
 * Serves ranking and trend data for a regional report, built on TrendRepository's apiService and
 * cell styles. buildTable turns one shop-rank response into a flat list of TableCell, five cells
 * per row, with a grey header row first. fetchTrendData returns the seven-day trend as it is.
 * fetchTrendDetail chains up to three requests into one TrendDetail. Every request goes through
 * RxSchedulers.rxSchedulerHelper before it is combined.
 */
package com.selravia.outman.activity.view_model

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.models.SevenDayTrendsModel
import com.selravia.outman.models.SevenDayTrendsModel.SubmitModel
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.view.easytable.TableCell
import io.reactivex.Observable
import me.gujun.android.span.span

class RegionalReportInfoRepository : TrendRepository() {

    /**
     * Header row in the same column order that buildTable uses for each shop row: store, manager,
     * execution, district rank and total rank.
     */
    private val headerCells =
        arrayListOf(
            TableCell(
                greyLeftRounded,
                span(App.getInstance().getString(R.string.store)) { textColor = -1 }
            ),
            TableCell(
                greySolid,
                span(App.getInstance().getString(R.string.store_mnager)) { textColor = -1 }
            ),
            TableCell(
                greySolid,
                span(App.getInstance().getString(R.string.execution)) { textColor = -1 }
            ),
            TableCell(
                greySolid,
                span(App.getInstance().getString(R.string.district_ranking)) { textColor = -1 }
            ),
            TableCell(
                greyRightRounded,
                span(App.getInstance().getString(R.string.total_ranking)) { textColor = -1 }
            )
        )

    /**
     * The result is one flat list, and the table reads it five cells at a time. Two shops give 5
     * header cells plus 10 shop cells, 15 in all.
     */
    override fun buildTable(request: SubmitModel): Observable<ArrayList<TableCell>> {
        // The list is created once for each call, outside flatMap, and each emission appends to
        // it.
        val data = ArrayList<TableCell>()
        return apiService.shopRank(request).compose(RxSchedulers.rxSchedulerHelper())
            .flatMap {
                data.addAll(headerCells)
                // A null shopRankList leaves only the five header cells.
                it.shopRankList?.let {
                    it.forEach { item ->
                        data.add(TableCell(lightLeftRounded, item.shopName))
                        data.add(TableCell(lightSolid, item.shopLeaderName))
                        // The average passes through toInt, so it shows as a whole number.
                        data.add(TableCell(lightSolid, item.average.toInt().toString()))
                        data.add(TableCell(lightSolid, item.areaRank.toString()))
                        data.add(TableCell(lightRightRounded, item.totalRank.toString()))
                    }
                }
                Observable.just(data)
            }
    }

    /**
     * requestType is not used here; the same sevenDayTrend request runs for every type.
     */
    override fun fetchTrendData(
        request: SubmitModel,
        requestType: Int
    ): Observable<SevenDayTrendsModel> =
        apiService.sevenDayTrend(request).compose(RxSchedulers.rxSchedulerHelper())

    /**
     * One TrendDetail instance is shared by each step of the chain, and each flatMap fills one
     * field before it returns the next request.
     */
    override fun fetchTrendDetail(request: SubmitModel, requestType: Int): Observable<TrendDetail> {
        val model = TrendDetail(requestType)
        val sTrendHead = apiService.averageHead().compose(RxSchedulers.rxSchedulerHelper())
        val sTrend = apiService.sevenDayTrend(request).compose(RxSchedulers.rxSchedulerHelper())
        val sRank = apiService.areaRank(request).compose(RxSchedulers.rxSchedulerHelper())

        // Type 0 runs head, trend and rank one after another, filling header and trendModel. Any
        // other type fetches only the rank, so those two fields keep the values TrendDetail was
        // constructed with.
        return if (requestType == 0) {
            sTrendHead
                .flatMap {
                    // The raw head response is converted to the regional header model before it is
                    // stored.
                    model.header = it.asRegionalReportHeaderModel()
                    sTrend
                }
                .flatMap {
                    model.trendModel = it
                    sRank
                }
        } else {
            sRank
        }.flatMap {
            // Both branches end here, and the area rank result is stored as listModel.
            model.listModel = it
            Observable.just(model)
        }
    }
}
