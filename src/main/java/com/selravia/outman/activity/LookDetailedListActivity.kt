/*
 * Shows a paged list of one kind of "look" item, news or copied tasks, chosen by the unionType
 * extra. onCreate builds the submit model, toolbar and adapter, then loadList subscribes to the
 * page stream from pull-to-refresh and load-more. Each page number is written into submitModel
 * before typeList is called, and onNext merges the result into dataList, which the adapter shows.
 * The activity is registered with EventBus from onCreate to onDestroy, so a RefreshEvent runs
 * loadList again.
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
import com.selravia.outman.models.LookTypeListModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import kotlinx.android.synthetic.main.fragment_load_more_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Items to look at of one kind (the "look" counters: 1 news, 2 copies sent to me), not yet looked
 * at first, then looked at.
 * @param unionType (Int) 1 news, 2 copied tasks
 * @param title (String) toolbar title
 */
class LookDetailedListActivity : BaseActivity() {

    /**
     * Supplies the page numbers that loadList requests, and is told each page's size or a failure.
     */
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore
    private lateinit var adapterManager: LastAdapterManager
    /**
     * Holds unionType and the current pageNumber; onNext reads the page number back to decide
     * whether to clear.
     */
    private lateinit var submitModel: Look2SubmitModel
    private val dataList = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_load_more_list)
        applyStatusBarDefaultColor(this)
        EventBus.getDefault().register(this)
        // A missing unionType extra defaults to 1, so the screen shows news.
        submitModel = Look2SubmitModel(intent.getIntExtra("unionType", 1))
        toolbar.visibility = View.VISIBLE
        toolbar.setTitle(intent.getStringExtra("title"))
        toolbar.setLeftOnClickListener { finish() }
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)
        adapterManager = LastAdapterManager(rlv_work_list)
        // Task and news cards; tapping one marks it looked and opens it.
        LastAdapterHelper(this).mapCardListType(adapterManager)
        loadList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun loadList() {
        rxRefreshLoadMore.pageObservable().flatMap { page: Int ->
            submitModel.pageNumber = page
            RetrofitClient.api.typeList(submitModel).compose(RxSchedulers.io())
        }.subscribe(object : ErrorObserver<LookTypeListModel>(this) {
            override fun onNext(t: LookTypeListModel) {
                super.onNext(t)
                // pageNumber was set in the flatMap just before this request, so a value of 1
                // means a fresh load and the old rows are dropped.
                if (submitModel.pageNumber == 1) {
                    dataList.clear()
                }
                // Copies sent to me carry tasks, news carry news items.
                val page = ArrayList<Any>()
                // unionType 2 reads appTypeCCOut and any other value reads appTypeNewsOut; within
                // a page, unlooked items come before looked ones, and a null list is skipped.
                if (submitModel.unionType == 2) {
                    t.appTypeCCOut.unlookList?.let { page.addAll(it) }
                    t.appTypeCCOut.lookedList?.let { page.addAll(it) }
                } else {
                    t.appTypeNewsOut.unlookList?.let { page.addAll(it) }
                    t.appTypeNewsOut.lookedList?.let { page.addAll(it) }
                }
                dataList.addAll(page)
                // The empty check looks at the whole list, so an empty later page keeps the rows
                // already shown.
                if (dataList.isEmpty()) {
                    iv_empty.visibility = View.VISIBLE
                    refreshLayout.visibility = View.GONE
                } else {
                    iv_empty.visibility = View.GONE
                    refreshLayout.visibility = View.VISIBLE
                }
                adapterManager.notifyDataChange(dataList)
                // Only this page's count is reported, not the total; an empty page reports 0.
                rxRefreshLoadMore.onPageLoaded(page.size)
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
        // A card marked looked posts RefreshEvent, so its read state shows.
        loadList()
    }
}
