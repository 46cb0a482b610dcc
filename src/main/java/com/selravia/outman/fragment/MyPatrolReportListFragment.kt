/*
 * Shows a paged, pull-to-refresh list of patrol reports for a query model. Each page is fetched
 * from one of two API endpoints and appended to a list adapter. The query model comes in through
 * newInstance, setModelAndRefresh or updateDateAndRefresh. Its pageNumber is overwritten with each
 * page number that the refresh/load-more helper emits. Loading begins only after onLazyInitView
 * has built the adapter and helper and set viewCreated, so setters called earlier just store the
 * model. Every response is also posted on the default EventBus, and onDestroyView disposes the
 * page subscription.
 */
package com.selravia.outman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.MyReportListItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.outman.activity.MyPatrolShop2SubmitModel
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.MyPatrolShopReportModel
import com.selravia.outman.models.MyReportListItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.fragment_load_more_list.*
import org.greenrobot.eventbus.EventBus

class MyPatrolReportListFragment : BaseFragment() {
    companion object {
        fun newInstance(model: MyPatrolShop2SubmitModel): MyPatrolReportListFragment {
            val fragment = MyPatrolReportListFragment()
            fragment.setReportModel(model)
            return fragment
        }
    }

    private var reportModel: MyPatrolShop2SubmitModel? = null

    private lateinit var mLA: LastAdapterManager

    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore

    /**
     * Guards the setters' calls to loadReports, because mLA and rxRefreshLoadMore are lateinit and
     * are only assigned in onLazyInitView. It is cleared again in onDestroyView.
     */
    private var viewCreated = false

    private var pageDisposable: Disposable? = null

    private fun loadReports() {
        baseActivity?.let {
            // Drops the previous page stream first, so that a new model or date does not leave two
            // subscriptions writing into reportItems.
            pageDisposable?.dispose()
            // Each page number is written into reportModel before the request, so the request body
            // carries it. onNext later reads that same field to decide whether to reset the list.
            rxRefreshLoadMore.pageObservable().flatMap(Function<Int, ObservableSource<MyPatrolShopReportModel>> { page ->
                reportModel?.pageNumber = page;
                // Without a date the cc report list is requested
                if (reportModel!!.date.isNullOrBlank()) {
                    // A null or blank date selects myCcReportList. Any other date selects
                    // myReportList.
                    RetrofitClient.getApiService().myCcReportList(reportModel!!).compose(RxSchedulers.ioToMain());
                } else {
                    RetrofitClient.getApiService().myReportList(reportModel!!).compose(RxSchedulers.ioToMain());
                }
            }).doOnSubscribe { d -> pageDisposable = d }.subscribe(ReportListObserver(it, this))
        }
    }

    /**
     * Holds the items from every page loaded so far for the current query. It is cleared only when
     * page 1 arrives.
     */
    private val reportItems: ArrayList<Any> = ArrayList()

    private class ReportListObserver(private val activity: BaseActivity, private val fragment: MyPatrolReportListFragment) : ErrorObserver<MyPatrolShopReportModel>(activity) {
        override fun onNext(t: MyPatrolShopReportModel) {
            super.onNext(t)
            EventBus.getDefault().post(t);
            // A null list is treated as an empty page, so the helper is told 0.
            val reports = t.myReportList ?: ArrayList()
            fragment.rxRefreshLoadMore.onPageLoaded(reports.size)
            // Page 1 means a fresh query or a refresh, so the list is replaced and the empty image
            // is toggled. Later pages only append, so an empty page 3 leaves the empty image as it
            // was.
            if (fragment.reportModel?.pageNumber == 1) {
                fragment.reportItems.clear()
                fragment.iv_empty.visibility = if (reports.isEmpty()) View.VISIBLE else View.GONE
            }
            fragment.reportItems.addAll(reports)
            fragment.mLA.notifyDataChange(fragment.reportItems)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Tells the helper that the load failed. reportItems stays unchanged.
            fragment.rxRefreshLoadMore.onLoadFailed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_load_more_list, container, false)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        rlv_work_list.setPadding(0, 0, 0, 0)
        mLA = LastAdapterManager(rlv_work_list)
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)

        mLA.registerType(
                MyReportListItem::class.java,
                Type<MyReportListItemBinding>(R.layout.my_patrol_shop_item).onBind { b ->
                    b.binding.root
                            .setOnClickListener {
                                // The item's formType code is resolved through FormType.lookup,
                                // which opens the matching report with the item id as a string.
                                FormType.lookup.fromCode(b.binding.item!!.formType)
                                        .openReport(baseActivity!!, b.binding.item!!.id.toString())
                            }

                }
        )
        viewCreated = true

        loadReports()
    }

    fun getReportModel(): MyPatrolShop2SubmitModel? {
        return reportModel
    }

    fun setModelAndRefresh(model: MyPatrolShop2SubmitModel) {
        reportModel = model
        if (viewCreated) {
            loadReports()
        }
    }

    /**
     * A non-blank date switches later requests to myReportList, and a blank one switches them to
     * myCcReportList.
     */
    fun updateDateAndRefresh(dateStr: String) {
        reportModel?.date = dateStr
        if (viewCreated) {
            loadReports()
        }
    }

    fun setReportModel(reportModel: MyPatrolShop2SubmitModel?) {
        this.reportModel = reportModel
    }

    override fun onDestroyView() {
        viewCreated = false
        // Disposing here stops ReportListObserver from touching iv_empty or the adapter after the
        // view is gone.
        pageDisposable?.dispose()
        pageDisposable = null
        super.onDestroyView()
    }
}
