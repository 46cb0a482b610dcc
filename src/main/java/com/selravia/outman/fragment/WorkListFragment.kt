/*
 * Shows a paged list of task work items loaded from the network. Once the view exists,
 * onActivityCreated connects the adapter to the list and starts requestPage. requestPage turns
 * each page number emitted by RxRefreshLoadMore into a userTaskList call built from taskRequest.
 * WorkListObserver puts each result into the shared workItems list and reports the page size or a
 * failure back to RxRefreshLoadMore. A RefreshEvent received from EventBus calls requestPage
 * again.
 */
package com.selravia.outman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.outman.activity.RefreshEvent
import com.selravia.outman.activity.task_statistics.TaskCallRequest
import com.selravia.outman.activity.task_statistics.TaskStatisticsWorkItemList
import com.selravia.outman.adapter.LastAdapterHelper
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import kotlinx.android.synthetic.main.fragment_load_more_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkListFragment : BaseFragment() {
    /**
     * Must be set before a page is requested, as newInstance does, because the request call
     * dereferences it with !! and writes pageNumber into it.
     */
    var taskRequest: TaskCallRequest? = null
    private var initialized = false
    private var adapterHelper: LastAdapterHelper? = null
    private var adapterManager: LastAdapterManager? = null
    /**
     * Backing list handed to the adapter; the same instance is changed in place and passed again
     * after every page.
     */
    private val workItems = arrayListOf<Any>()
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore


    companion object {
        fun newInstance(model: TaskCallRequest): WorkListFragment {
            return WorkListFragment().also {
                it.taskRequest = model
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Guarded so that a second call on the same instance does not register twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        rlv_work_list.setPadding(0, 0, 0, 0)
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)
        //adapter设置
        adapterHelper = LastAdapterHelper(baseActivity!!)
        adapterManager = LastAdapterManager(rlv_work_list)

        adapterHelper?.mapCardListType(adapterManager!!)
        adapterManager?.notifyDataChange(workItems)
        iv_empty.setText(R.string.no_tasks)
        initialized = true
        requestPage()
    }

    private fun requestPage() {
        if (baseActivity == null) return
        rxRefreshLoadMore
            .pageObservable().flatMap {page->
                taskRequest?.pageNumber = page
                RetrofitClient.getApi().userTaskList(taskRequest!!).compose(RxSchedulers.applySchedulers())
            }
            .subscribe(WorkListObserver(baseActivity!!, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_load_more_list, container, false)

    class WorkListObserver(activity: BaseActivity, private val fragment: WorkListFragment) :
        ErrorObserver<TaskStatisticsWorkItemList>(activity) {
        override fun onNext(t: TaskStatisticsWorkItemList) {
            super.onNext(t)
            val itemArray = t.itemArray
            // Reports the received item count to RxRefreshLoadMore before the list is updated.
            fragment.rxRefreshLoadMore.onPageLoaded(itemArray.size)
            // Only the first page replaces the list. For example, page 1 with 0 items clears it
            // and shows the empty view, while page 2 with 5 items skips this block and appends
            // them.
            if (fragment.taskRequest?.pageNumber == 1) {
                fragment.workItems.clear()
                fragment.iv_empty?.visibility = if (itemArray.isEmpty()) View.VISIBLE else View.GONE
            }
            fragment.workItems.addAll(itemArray)
            fragment.adapterManager?.notifyDataChange(fragment.workItems)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            fragment.rxRefreshLoadMore.onLoadFailed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        requestPage()
        // Removes the event from EventBus's sticky cache so later subscribers do not receive it
        // again, then posts IndexRefreshEvent with the value 1.
        EventBus.getDefault().removeStickyEvent(refresh)
        EventBus.getDefault().post(IndexRefreshEvent(1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
