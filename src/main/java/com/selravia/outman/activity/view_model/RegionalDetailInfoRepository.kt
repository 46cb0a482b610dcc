package com.selravia.outman.activity.view_model

import android.graphics.Color
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.models.SevenDayTrendsModel
import com.selravia.outman.net.RxHelper
import com.selravia.outman.view.easytable.TableCell
import io.reactivex.Single
import me.gujun.android.span.span

class RegionalDetailInfoRepository(private val areaId: Long) : TrendRepository() {

    private val headers = arrayListOf<TableCell>().apply {
        add(TableCell(topStart, span(App.getInstance().getString(R.string.task_type)) { l(Color.WHITE) }))
        add(TableCell(top, span(App.getInstance().getString(R.string.received)) { l(Color.WHITE) }))
        add(TableCell(top, span(App.getInstance().getString(R.string.completed)) { l(Color.WHITE) }))
        add(TableCell(topEnd, span(App.getInstance().getString(R.string.ratio)) { l(Color.WHITE) }))
    }

    override fun buildTable(request: SevenDayTrendsModel.SubmitModel): Single<ArrayList<TableCell>> {
        val cells = ArrayList<TableCell>()
        return apiService.areaDetailInstanceComplete(request)
            .compose(RxHelper.rxSchedulerHelper())
            .flatMap {
                // Headers come first, then four cells per shop, so every row lines up with the
                // four header columns.
                cells.addAll(headers)
                // A null list yields a table with only the header row.
                it.instanceCompletes?.forEach { shop ->
                    cells.add(TableCell(midStart, shop.configName))
                    cells.add(TableCell(mid, shop.receive.toString()))
                    cells.add(TableCell(mid, shop.complete.toString()))
                    cells.add(TableCell(midEnd, shop.completeRate))
                }
                Single.just(cells)
            }
    }

    override fun fetchTrendData(
        request: SevenDayTrendsModel.SubmitModel,
        requestType: Int,
    ): Single<SevenDayTrendsModel> {
        // Overwrites any area already set on the caller's request.
        request.areaId = areaId
        return apiService.areaDetailSevenDayTrend(request).compose(RxHelper.rxSchedulerHelper())
    }

    override fun fetchTrendDetail(
        request: SevenDayTrendsModel.SubmitModel,
        requestType: Int,
    ): Single<TrendDetail> {
        // Writes the area into the caller's request, so the same object carries it into all three
        // calls below.
        request.areaId = areaId
        val detail = TrendDetail(requestType)
        // These only describe the calls; nothing is sent until the chain below subscribes to them.
        val headerStep1 = apiService.areaDetailHead(request).compose(RxHelper.rxSchedulerHelper())
        val headerStep2 = apiService.areaDetailSevenDayTrend(request).compose(RxHelper.rxSchedulerHelper())
        val compareStep = apiService.areaDetailShopRank(request).compose(RxHelper.rxSchedulerHelper())
        // Request type 0 also loads the header and the seven-day trend before the shop ranking
        return when (requestType) {
            // Steps run one after another, and a failure in any of them fails the whole detail.
            0 -> {
                headerStep1.flatMap(HeaderFillStep(detail, headerStep2))
                    .flatMap(TrendsFillStep(detail, compareStep))
                    .flatMap(DetailAssembler(detail))
            }
            else -> {
                compareStep.flatMap(DetailAssembler(detail))
            }
        }
    }
}
