/*
 * Lists the work items of one day for one calendar module, paging through the same refresh and
 * load-more flow. onCreate reads the day, module and optional user from the intent, builds the
 * submit model, sets up the toolbar and adapter in initView, then starts loadList. actType chooses
 * both the title word and the day-list endpoint, and dataList grows page by page until page 1
 * clears it. EventBus registration lasts from onCreate to onDestroy, so a RefreshEvent reloads the
 * day.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterHelper
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.MyWorkItemList
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import kotlinx.android.synthetic.main.fragment_load_more_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Work items of one day, opened from a day cell of the month calendar (SelraviaCalendarView).
 * @param date_str (String) the day, yyyy-MM-dd
 * @param act_type (Int) the calendar's module: 1 and 5 tasks, 2 audits, 3 reviews
 * @param param_user_id (Long) whose tasks, null or 0 for the current user
 */
class MatterCardListActivity : BaseActivity() {

    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore
    private lateinit var adapterManager: LastAdapterManager
    private lateinit var submitModel: MyWorkListSubmitModel
    /**
     * Any value other than 2 or 3 is treated as tasks, so 1, 5 and a missing extra all behave
     * alike.
     */
    private var actType = 1
    private val dataList = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_load_more_list)
        applyStatusBarDefaultColor(this)
        EventBus.getDefault().register(this)
        // A missing date gives an empty day string, so the request sends an empty day and the
        // title starts with a space.
        val dateStr = intent.getStringExtra("date_str") ?: ""
        actType = intent.getIntExtra("act_type", 1)
        // takeIf turns 0 or a negative id into null, so a missing extra (read as 0) sends no user
        // id, the case the class doc gives as the current user.
        val userId = intent.getLongExtra("param_user_id", 0).takeIf { it > 0 }
        submitModel = MyWorkListSubmitModel(day = dateStr, userId = userId)
        initView(dateStr)
        loadList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView(dateStr: String) {
        toolbar.visibility = View.VISIBLE
        // The title is the day string, a space, then the module word from the same 2/3/else split
        // used for the endpoint.
        toolbar.setTitle(dateStr + " " + when (actType) {
            2 -> getString(R.string.audit)
            3 -> getString(R.string.review)
            else -> getString(R.string.task)
        })
        toolbar.setLeftOnClickListener { finish() }
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)
        adapterManager = LastAdapterManager(rlv_work_list)
        // Task, audit and news cards, each opening its own page.
        LastAdapterHelper(this).mapCardListType(adapterManager)
    }

    private fun loadList() {
        rxRefreshLoadMore.pageObservable().flatMap { page: Int ->
            submitModel.pageNumber = page
            // All three endpoints take the same submit model and return MyWorkItemList, so onNext
            // does not depend on the module.
            when (actType) {
                2 -> RetrofitClient.api.auditDayList(submitModel)
                3 -> RetrofitClient.api.reportDayList(submitModel)
                else -> RetrofitClient.api.itemDayList(submitModel)
            }.compose(RxSchedulers.io())
        }.subscribe(object : ErrorObserver<MyWorkItemList>(this) {
            override fun onNext(t: MyWorkItemList) {
                super.onNext(t)
                // Page 1 replaces the list; later pages append to it.
                if (submitModel.pageNumber == 1) {
                    dataList.clear()
                }
                dataList.addAll(t.itemArray)
                if (dataList.isEmpty()) {
                    iv_empty.visibility = View.VISIBLE
                    // The empty text fills the none format with the module word; for actType 2 it
                    // gets the audit string.
                    iv_empty.text = getString(R.string.none, getString(when (actType) {
                        2 -> R.string.audit
                        3 -> R.string.review
                        else -> R.string.task
                    }))
                    refreshLayout.visibility = View.GONE
                } else {
                    iv_empty.visibility = View.GONE
                    refreshLayout.visibility = View.VISIBLE
                }
                adapterManager.notifyDataChange(dataList)
                // Only this page's item count is reported, so an empty page reports 0.
                rxRefreshLoadMore.onPageLoaded(t.itemArray.size)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The base observer handles the error first, then the pager is told the load
                // failed.
                rxRefreshLoadMore.onLoadFailed()
            }
        })
    }

    /**
     * MAIN delivery starts loadList on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        // A submit on an opened task reloads this day.
        loadList()
    }
}
