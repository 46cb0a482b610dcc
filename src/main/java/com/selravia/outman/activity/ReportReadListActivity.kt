/*
 * Shows a paged list of report-review work items that can be filtered by source and by status. A
 * RxRefreshLoadMore bound to refreshLayout emits page numbers. loadWorkList turns each page number
 * into a reportDetailList request built from the shared requestModel, adds the results to dataList
 * and pushes that list to the LastAdapterManager. The two dropdown popups write their selected
 * index into requestModel and restart from page 1. initView must run before loadWorkList because
 * it creates the paging helper and the adapter.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.adapter.LastAdapterHelper
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.fragment.IndexRefreshEvent
import com.selravia.outman.models.WorkTaskItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DropdownPopup
import kotlinx.android.synthetic.main.activity_work_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportReadListActivity : BaseActivity() {

    /**
     * This is assigned in initView; calling loadWorkList earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore
    private var adapterManager: LastAdapterManager? = null
    private var adapterHelper: LastAdapterHelper? = null
    /**
     * The filters set on this one mutable request last across page loads and refreshes until
     * another dropdown choice changes them.
     */
    private val requestModel = WLSubmitModel()
    /**
     * Holds the rows of every page loaded since the last page-1 response.
     */
    private val dataList = ArrayList<Any>()

    private fun loadWorkList() {
        rxRefreshLoadMore.pageObservable().flatMap { page ->
            requestModel.pageNumber = page
            RetrofitClient.apiService.reportDetailList(requestModel)
                    .compose(RxSchedulers.applySchedulers())
        }.subscribe(object : ErrorObserver<List<WorkTaskItem>>(this) {
            override fun onNext(t: List<WorkTaskItem>) {
                super.onNext(t)
                // Page 1 means a fresh query: the old rows are dropped and the adapter is shown
                // the empty list before the new rows are added. For example, a filter change after
                // three pages throws away all of the earlier rows.
                if (requestModel.pageNumber == 1) {
                    dataList.clear()
                    adapterManager?.notifyDataChange(dataList)
                }
                dataList.addAll(t)
                // The check is on the accumulated list, so an empty later page after 40 rows still
                // leaves the list visible.
                if (dataList.isEmpty()) {
                    iv_empty.visibility = View.VISIBLE
                    iv_empty.text = getString(R.string.none, getString(R.string.report_review))
                    refreshLayout.visibility = View.GONE
                    rxRefreshLoadMore.onPageLoaded(t.size)
                } else {
                    iv_empty.visibility = View.GONE
                    refreshLayout.visibility = View.VISIBLE
                    // The paging helper is told the number of rows this page returned.
                    rxRefreshLoadMore.onPageLoaded(t.size)
                }
                adapterManager?.notifyDataChange(dataList)

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Tells the paging helper the load failed, so it can leave its loading state.
                rxRefreshLoadMore.onLoadFailed()
            }
        })
    }


    private fun initView() {
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)
        toolbar.setTitle(getString(R.string.report_review))
        // The selected index goes straight into workTarget, so this order defines the codes: the
        // first entry sends 0 and the third sends 2.
        val list = arrayListOf<CharSequence>(
                createColoredText(getString(R.string.all_sources)),
                createColoredText(getString(R.string.target_tasks)),
                createColoredText(getString(R.string.from_regular_tasks)),
                createColoredText(getString(R.string.Item_corrective_action)),
                createColoredText(getString(R.string.audit_corrective_action)),
                createColoredText(getString(R.string.from_task_assign)))
        val indexPop1 = DropdownPopup(list)

        // The index is used as workStatus in the same way; for example, the fifth entry, reviewed,
        // sends 4.
        val list1 = arrayListOf<CharSequence>(
                createColoredText(getString(R.string.all_status)),
                createColoredText(getString(R.string.to_be_submitted)),
                createColoredText(getString(R.string.to_be_reviewed)),
                createColoredText(getString(R.string.submission_overtime)),
                createColoredText(getString(R.string.reviewed_f, "")),
                createColoredText(getString(R.string.review_overtime)))
        val indexPop2 = DropdownPopup(list1)
        tv_1.setOnClickListener {
            indexPop1.show(tv_1, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(i: Int) {
                    requestModel.workTarget = i
                    // Resetting to page 1 makes the next response replace the list instead of
                    // adding to it.
                    requestModel.pageNumber = 1
                    loadWorkList()
                }

            })
        }

        // Only the first and third filter slots are used on this screen.
        tv_2.visibility = View.GONE

        tv_3.setOnClickListener {
            indexPop2.show(tv_3, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(i: Int) {
                    requestModel.workStatus = i
                    requestModel.pageNumber = 1
                    loadWorkList()
                }

            })
        }

        adapterManager = LastAdapterManager(rlv_work_list)
        // The helper is created after adapterManager because it is given that manager through
        // mapCardListType.
        adapterHelper = LastAdapterHelper(this).apply { mapCardListType(adapterManager) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_list)
        applyStatusBarDefaultColor(this)
        EventBus.getDefault().register(this)
        initView()
        loadWorkList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This reloads with the current filters, clears the sticky event so it is not delivered again,
     * and forwards IndexRefreshEvent(3) to its subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        loadWorkList()
        EventBus.getDefault().removeStickyEvent(refresh)
        EventBus.getDefault().post(IndexRefreshEvent(3))
    }
}
