/*
 * Lists audit tasks page by page, filtered by source and status. queryModel is shared query state:
 * the dropdowns write workTarget or workStatus and reset pageNumber to 1, and loadWorkList's
 * stream writes the page number each time RxRefreshLoadMore asks for a page. Responses accumulate
 * in items, which restarts on page 1 and is pushed to adapterManager after every response.
 * initView must run before loadWorkList because it creates rxRefreshLoadMore and the adapter
 * objects the callbacks use.
 */
package com.selravia.outman.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.highlightText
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

/**
 * 审核任务列表
 */
class TaskCheckedListActivity : BaseActivity() {

    /**
     * Drives paging for refreshLayout: pageObservable emits the page numbers to fetch, and
     * onPageLoaded or onLoadFailed report each result back.
     */
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore


    private val queryModel = WLSubmitModel()
    private var adapterManager: LastAdapterManager? = null
    private lateinit var adapterHelper: LastAdapterHelper
    /**
     * Every row loaded so far, in page order.
     */
    private val items = ArrayList<Any>()

    @SuppressLint("CheckResult")
    private fun loadWorkList() {
        rxRefreshLoadMore.pageObservable().flatMap {
            // Stored before the request so onNext can tell a first page, which restarts the list,
            // from a later page, which is appended.
            queryModel.pageNumber = it
            RetrofitClient.apiService.auditDetailList(queryModel).compose(RxSchedulers.compose())
        }
            .subscribe(object : ErrorObserver<List<WorkTaskItem>>(this) {
                override fun onNext(t: List<WorkTaskItem>) {
                    super.onNext(t)
                    // Page 1 means a refresh or a new filter, so earlier rows are dropped and the
                    // adapter is shown the empty list before the new rows go in.
                    if (queryModel.pageNumber == 1){
                        items.clear()
                        adapterManager?.notifyDataChange(items)
                    }
                    items.addAll(t)

                    //无数据时显示空页面
                    if (items.isNullOrEmpty()) {
                        iv_empty.visibility = View.VISIBLE
                        iv_empty.text = getString(R.string.none, getString(R.string.audit))
                        refreshLayout.visibility = View.GONE
                    } else {
                        iv_empty.visibility = View.GONE
                        refreshLayout.visibility = View.VISIBLE
                        // Reached only when at least one row exists, so an empty first page
                        // reports nothing to the paging helper.
                        rxRefreshLoadMore.onPageLoaded(t.size)
                    }
                    adapterManager?.notifyDataChange(items)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Only the paging helper is told; items keep their old rows.
                    rxRefreshLoadMore.onLoadFailed()
                }
            })
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)

        //标题栏样式
        toolbar.setTitle(getString(R.string.verify_task))

        //创建2个筛选菜单
        //来源
        val sourceList = arrayListOf<CharSequence>()
        sourceList.add(highlightText(getString(R.string.all_sources)))
        sourceList.add(highlightText(getString(R.string.target_tasks)))
        sourceList.add(highlightText(getString(R.string.from_regular_tasks)))
        sourceList.add(highlightText(getString(R.string.Item_corrective_action)))
        sourceList.add(highlightText(getString(R.string.audit_corrective_action)))
        sourceList.add(highlightText(getString(R.string.from_task_assign)))
        val sourcePopup = DropdownPopup(sourceList)
        //状态
        val statusList = arrayListOf<CharSequence>()
        statusList.add(highlightText(getString(R.string.all_status)))
        statusList.add(highlightText(getString(R.string.to_be_submitted)))
        statusList.add(highlightText(getString(R.string.to_be_verified)))
        statusList.add(highlightText(getString(R.string.submission_overtime)))
        statusList.add(highlightText(getString(R.string.verified_f, "")))
        statusList.add(highlightText(getString(R.string.audit_overtime)))
        val statusPopup = DropdownPopup(statusList)

        tv_1.setOnClickListener {
            sourcePopup.show(tv_1, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // The chosen index is sent as workTarget unchanged, so sourceList's order is
                    // the code. Picking target tasks, the second entry, sends 1; all sources sends
                    // 0.
                    queryModel.workTarget = position
                    queryModel.pageNumber = 1
                    loadWorkList()
                }
            })
        }
        // Only two filters are used, so the middle slot is hidden.
        tv_2.visibility = View.GONE
        tv_3.setOnClickListener {
            statusPopup.show(tv_3, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // Likewise the index is the status code: verified, the fifth entry, gives
                    // workStatus = 4.
                    queryModel.workStatus = position
                    queryModel.pageNumber = 1
                    loadWorkList()
                }

            })
        }

        val itemAdapter = rlv_work_list
        adapterManager = LastAdapterManager(itemAdapter)
        adapterHelper = LastAdapterHelper(this)
        // Done in initView, before onCreate's first loadWorkList call can deliver rows to
        // adapterManager.
        adapterHelper.mapCardListType(adapterManager!!)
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        // Reloads with the current filters, drops any sticky copy, then posts
        // IndexRefreshEvent(2).
        loadWorkList()
        EventBus.getDefault().removeStickyEvent(refresh)
        EventBus.getDefault().post(IndexRefreshEvent(2))
    }
}
