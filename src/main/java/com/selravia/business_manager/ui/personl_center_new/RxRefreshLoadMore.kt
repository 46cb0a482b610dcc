package com.selravia.business_manager.ui.personl_center_new

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Paging for a pull-to-refresh list: pageObservable emits the page to load (1 at subscription and
 * on pull-down, the next page on pull-up), and the caller reports back how many items the page
 * held or that it failed. A page shorter than pageSize ends loading more.
 */
class RxRefreshLoadMore(private val refreshLayout: SmartRefreshLayout, private val pageSize: Int = 30) {

    private var requests = PublishSubject.create<Int>()
    private var page = 1

    init {
        refreshLayout.setOnRefreshListener {
            page = 1
            refreshLayout.setNoMoreData(false)
            requests.onNext(page)
        }
        refreshLayout.setOnLoadMoreListener {
            page += 1
            requests.onNext(page)
        }
    }

    /** Pages to load, starting with page 1; a new call ends the stream that the earlier call handed out. */
    fun pageObservable(): Observable<Int> {
        requests.onComplete()
        requests = PublishSubject.create()
        return requests.startWith(Observable.fromCallable {
            page = 1
            refreshLayout.setNoMoreData(false)
            page
        })
    }

    /** The page asked for last held count items. */
    fun onPageLoaded(count: Int) {
        if (page == 1) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
        refreshLayout.setNoMoreData(count < pageSize)
    }

    /** The page asked for last could not be loaded; a later pull-up asks for it again. */
    fun onLoadFailed() {
        if (page == 1) {
            refreshLayout.finishRefresh(false)
        } else {
            refreshLayout.finishLoadMore(false)
            page -= 1
        }
    }
}
