/*
 * Shows a paged list of work tasks that three dropdowns filter by source, category and status.
 * onCreate registers for EventBus, builds the views and adapter, and then starts loading. initView
 * must run before loadData, because loadData uses refreshLoadMore. Each loadData call begins a new
 * generation, so older subscriptions stop once a newer load starts. Results collect in workList,
 * which the adapter shows, and a refresh event from EventBus restarts loading.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.toCharSequence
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
 * 工作任务列表
 */
class WorkingListActivity : BaseActivity() {
    /**
     * This holds the current filter fields and page number, and it is sent as the request body for
     * every page.
     */
    private val submitModel = WLSubmitModel()
    private lateinit var refreshLoadMore: RxRefreshLoadMore
    private lateinit var adapterHelper: LastAdapterHelper
    private var adapterManager: LastAdapterManager? = null
    /**
     * Rows from every page loaded so far build up here, and the list is cleared when page 1
     * arrives.
     */
    private val workList = ArrayList<Any>()
    /**
     * The count goes up on each loadData call, so only the newest subscription keeps handling
     * results.
     */
    private var loadGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_list)
        applyStatusBarDefaultColor()

        // Registration comes first so that refresh events posted while the screen starts are
        // received.
        register()
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity stops receiving refresh events once it is destroyed.
        unregister()
    }

    private fun loadData() {
        // Later, the takeWhile check compares this captured number with the field. When a filter
        // change calls loadData again, the older chain completes on its next emission instead of
        // adding rows.
        val generation = ++loadGeneration
        refreshLoadMore
            .pageObservable()
            .switchMap {
                submitModel.pageNumber = it
                RetrofitClient.instance.exeDetailList(submitModel).compose(RxSchedulers.ioMain())
            }
            .takeWhile { generation == loadGeneration }
            .subscribe(object : ErrorObserver<List<WorkTaskItem>>(this) {
                override fun onNext(t: List<WorkTaskItem>) {
                    super.onNext(t)
                    // pageNumber was set in switchMap before the request, so a value of 1 marks a
                    // fresh load that replaces the rows.
                    if (submitModel.pageNumber == 1) workList.clear()
                    workList.addAll(t)

                    // The empty view appears only when no page has returned any rows, and the list
                    // is hidden then.
                    if (workList.isEmpty()) {
                        iv_empty.visibility = View.VISIBLE
                        iv_empty.text = "${getString(R.string.no_tasks)}"
                        refreshLayout.visibility = View.GONE
                    } else {
                        iv_empty.visibility = View.GONE
                        refreshLayout.visibility = View.VISIBLE
                    }
                    adapterManager?.notifyDataChange(workList)
                    // Reports how many rows this page returned back to the pager.
                    refreshLoadMore.onPageLoaded(t.size)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Tells the pager that the load failed, after the base observer has handled
                    // the error.
                    refreshLoadMore.onLoadFailed()
                }
            })
    }

    private fun initView() {
        // This must be set before loadData, because the field is lateinit.
        refreshLoadMore = RxRefreshLoadMore(refreshLayout)

        // A popup's selected position is stored directly as the filter value, so index 0, the all
        // entry, maps to 0.
        val sourceItems = arrayListOf(
            getString(R.string.all_sources).toCharSequence(),
            getString(R.string.from_regular_tasks) .toCharSequence(), getString(R.string.Item_corrective_action).toCharSequence(),
            getString(R.string.target_tasks) .toCharSequence(),
            getString(R.string.audit_corrective_action).toCharSequence(), getString(R.string.from_task_assign).toCharSequence()
        )

        val sourcePopup = DropdownPopup(sourceItems)

        val categoryItems = arrayListOf(
            getString(R.string.all_categories).toCharSequence(),  getString(R.string.tasks).toCharSequence(),
            getString(R.string.report_out) .toCharSequence(),  getString(R.string.task_reminder).toCharSequence()
        )
        val categoryPopup = DropdownPopup(categoryItems)

        val statusItems = arrayListOf(
            getString(R.string.all_status).toCharSequence(),  getString(R.string.uncommitted).toCharSequence(),
            getString(R.string.submited) .toCharSequence(),  getString(R.string.timed_out).toCharSequence()
        )
        val statusPopup = DropdownPopup(statusItems)

        tv_1.setOnClickListener {
            sourcePopup.show(tv_1, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // Choosing an entry resets to the first page and starts a new load generation
                    // with the new filter.
                    submitModel.workTarget = position
                    submitModel.pageNumber = 1
                    loadData()
                }
            })
        }

        tv_2.setOnClickListener {
            categoryPopup.show(tv_2, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    submitModel.workType = position
                    submitModel.pageNumber = 1
                    loadData()
                }
            })
        }

        tv_3.setOnClickListener {
            statusPopup.show(tv_3, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    submitModel.workStatus = position
                    submitModel.pageNumber = 1
                    loadData()
                }
            })
        }

        adapterManager = LastAdapterManager(rlv_work_list)
        adapterHelper = LastAdapterHelper(this)
        // The manager is created first because the helper registers its card types on it. The
        // manager is read later with ?. in onNext.
        adapterHelper.mapCardListType(adapterManager!!)
    }

    private fun register() = EventBus.getDefault().register(this)
    private fun unregister() = EventBus.getDefault().unregister(this)

    /**
     * 刷新
     *
     * @param refreshEvent 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refreshEvent: RefreshEvent){
        // Reloads from the pager with the current filters.
        loadData()
        // The event is removed as a sticky event so it is not delivered again, and then
        // IndexRefreshEvent(1) is posted.
        EventBus.getDefault().removeStickyEvent(refreshEvent)
        EventBus.getDefault().post(IndexRefreshEvent(1))
    }

}
