/*
 * Supplies a department's report data as observables: a four-column table of work items whose
 * names open the task screen, the seven-day trend, and a detail made of a header, a trend and a
 * rank list. The shop id lives in this repository and is copied into the caller's request by both
 * trend methods just before their API calls, so it must be set before they run. buildTable sends
 * its request as given. Every API call is composed with RxSchedulers.rxSchedulerHelper.
 */
package com.selravia.outman.activity.view_model

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.models.SevenDayTrendsModel
import com.selravia.outman.models.SevenDayTrendsModel.SubmitModel
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.view.easytable.TableCell
import io.reactivex.Observable
import me.gujun.android.span.span

class DepartmentReportInfoRepository(
    private var shopId: Long? = null,
    val listType: Int
) : TrendRepository() {
    // The department picked on the report screen; later loads ask for it.
    fun setShopId(shopId: Long?) {
        this.shopId = shopId
    }

    /**
     * The header labels are resolved once, when the repository is created, and the same cells
     * start every table that buildTable returns.
     */
    private val headerCells = arrayListOf(
        TableCell(
            greyLeftRounded,
            span(App.getInstance().getString(R.string.working_list)) { textColor = Color.WHITE }),
        TableCell(
            greySolid,
            span(App.getInstance().getString(R.string.work_type)) { textColor = Color.WHITE }),
        TableCell(
            greySolid,
            span(App.getInstance().getString(R.string.complete)) { textColor = Color.WHITE }),
        TableCell(
            greyRightRounded,
            span(App.getInstance().getString(R.string.qualified)) { textColor = Color.WHITE })
    )

    override fun buildTable(request: SubmitModel): Observable<ArrayList<TableCell>> {
        // The list is filled row by row, so the table reads it four cells at a time: the header
        // first, then one row per item; three items give 4 + 12 = 16 cells.
        val cellList = ArrayList<TableCell>()
        return apiService.shopUserInstanceList(request).compose(RxSchedulers.rxSchedulerHelper())
            .flatMap {
                cellList.addAll(headerCells)
                // A null detail list leaves a table with only its header row.
                it.userInstanceDetailList?.forEach { item ->
                    val workNameCell = TableCell(
                        lightLeftRounded,
                        span(item.workName) {
                            textColor = 0xff3c8ff1.toInt()
                        },
                        true
                    ).apply {
                        // Tapping the work name passes the item's exeId as work_task_item_id to
                        // the task process route.
                        textClickListener = View.OnClickListener {
                            ARouter.getInstance().build("/selravia/task_process_activity")
                                .withLong("work_task_item_id", item.exeId!!).navigation()
                        }
                    }
                    cellList.add(workNameCell)
                    cellList.add(TableCell(lightSolid, item.workTypeStr))
                    cellList.add(TableCell(lightSolid, item.cStr))
                    cellList.add(TableCell(lightRightRounded, item.qStr))
                }
                Observable.just(cellList)
            }
    }


    override fun fetchTrendData(
        request: SubmitModel,
        type: Int
    ): Observable<SevenDayTrendsModel> {
        // This sets shopId on the request object the caller passed in.
        request.shopId = shopId
        return apiService.shopUserSevenTrend(request).compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun fetchTrendDetail(
        request: SubmitModel,
        type: Int
    ): Observable<TrendDetail> {
        // The same request, now carrying the shop id, is shared by all three calls below.
        request.shopId = shopId
        val trendDetail = TrendDetail(type)
        val head = apiService.shopHead(request).compose(RxSchedulers.rxSchedulerHelper())
        val cur = apiService.shopUserSevenTrend(request).compose(RxSchedulers.rxSchedulerHelper())
        val same = apiService.shopUserRank(request).compose(RxSchedulers.rxSchedulerHelper())

        // type 1 skips the header and current trend requests
        return (if (type == 1)
            same
        else
            head.flatMap {
                trendDetail.header =
                    it.asRegionalReportHeaderModel(listType != 2)
                // Each step returns the next call, so the rank call runs only after the header and
                // trend calls have each emitted.
                cur
            }.flatMap {
                trendDetail.trendModel = it
                same
            }).flatMap {
            // This runs last for both branches; when type is 1, header and trendModel are never
            // assigned.
            trendDetail.listModel = it
            Observable.just(trendDetail)
        }
    }
}
