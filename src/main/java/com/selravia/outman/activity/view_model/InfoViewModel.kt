/*
 * Exposes trend data, a table and a trend detail to the UI as LiveData. Each load method
 * subscribes to the matching TrendRepository observable with an ErrorObserver bound to the
 * activity. It posts the result to its LiveData on success and posts null on error, so observers
 * of all three must handle null.
 */
package com.selravia.outman.activity.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.SevenDayTrendsModel
import com.selravia.outman.models.SevenDayTrendsModel.SubmitModel
import com.selravia.outman.models.TableModel
import com.selravia.outman.view.easytable.TableCell

class InfoViewModel(
    private val infoRepository: TrendRepository,
    private val act: BaseActivity
) : ViewModel()  {

    /** Holds the trend response. */
    val trendLiveData = MutableLiveData<SevenDayTrendsModel>()
    /**
     * Holds the table built by loadTable, or null after a failed load.
     */
    val tableLiveData = MutableLiveData<TableModel>()
    /**
     * Holds the detail from loadDetail, or null after a failed load.
     */
    val detailLiveData = MutableLiveData<TrendDetail>()

    fun loadDetail(submitModel: SubmitModel, type: Int = 0) {
        infoRepository.fetchTrendDetail(submitModel, type)
            .subscribe(object :
                ErrorObserver<TrendDetail>(act) {
                override fun onNext(t: TrendDetail) {
                    super.onNext(t)
                    // postValue lets the value be set from a background thread. If several values
                    // arrive before the main thread runs, LiveData keeps only the latest.
                    detailLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    detailLiveData.postValue(null)

                }
            })
    }

    fun loadTable(request: SubmitModel) {
        infoRepository.buildTable(request)
            .subscribe(object :
                ErrorObserver<ArrayList<TableCell>>(act) {
                override fun onNext(t: ArrayList<TableCell>) {
                    super.onNext(t)
                    // The table key is the first non-null of areaId, shopId and userId. For
                    // example, areaId null and shopId 12 gives 12, and all null gives 0.
                    val r = TableModel(request.areaId ?: request.shopId ?: request.userId ?: 0, t)
                    tableLiveData.postValue(r)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    tableLiveData.postValue(null)

                }
            })
    }

    fun loadTrend(request: SubmitModel) {
        infoRepository.fetchTrendData(request)
            .subscribe(object :
                ErrorObserver<SevenDayTrendsModel>(act) {
                override fun onNext(t: SevenDayTrendsModel) {
                    super.onNext(t)
                    trendLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    trendLiveData.postValue(null)

                }
            })
    }
}
