/*
 * Shows a paged, pull-to-refresh list of news items for one menu category that arrives as a sticky
 * EventBus event. onCreate builds the list and adapter first and registers with EventBus last, so
 * the menu handler can use them. The handler puts the category id into the shared submit model and
 * starts loadNews. loadNews turns each page number from RxRefreshLoadMore into a query, and each
 * response either replaces the list (page 1) or extends it before the adapter is refreshed.
 * Tapping a row opens that item's web page through EnterpriseFragment.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.NewsItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.fragment.EnterpriseFragment
import com.selravia.outman.models.MenuItem
import com.selravia.outman.models.NewsDataOutList
import com.selravia.outman.models.NewsDataOutListItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.activity_work_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/selravia/news_act")
class EnterpriseNewsActivity : BaseActivity() {

    //rxRefreshloadmore刷新列表相关
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore
    //适配器列表
    private val newsList = ArrayList<Any>()
    /**
     * Assigned in initView; null only before that runs.
     */
    private var adapterManager: LastAdapterManager? = null
    /**
     * One request object reused for every page: newsTypeId is set once per menu, pageNumber is
     * overwritten before each request, and onNext reads pageNumber back to decide whether to clear
     * the list.
     */
    private val submitModel = MyNewsSubmitModel()
    private var menuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_list)
        applyStatusBarDefaultColor()
        ARouter.getInstance().inject(this)
        initView()
        // Registering after initView matters because a pending sticky MenuItem is handed over on
        // registration, and its handler needs rxRefreshLoadMore, which is lateinit and set in
        // initView.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        include.visibility = View.GONE
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)
        adapterManager = LastAdapterManager(rlv_work_list)
        val builder = Type<NewsItemBinding>(R.layout.item_enterprise_news)
        // The click listener captures the row's bound item at bind time, so a rebound row gets a
        // new listener for its new item.
        adapterManager?.registerType(NewsDataOutListItem::class.java, builder.onBind {
            val model = it.binding.item!!
            it.binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // openWebPage receives the item with id replaced by unionId; this changes the
                    // same object held in newsList.
                    model.id = model.unionId
                    EnterpriseFragment.openWebPage(model, EnterpriseFragment.newsWebType, "look")
                }
            })
        })
    }

    /**
     * Because the subscription is sticky, a menu posted before this activity registered is still
     * delivered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveMenu(menu: MenuItem) {
        menuItem = menu
        submitModel.newsTypeId = menu.unionMenuId
        toolbar.title = menu.menuName
        loadNews()
        // Removing the sticky event stops a later registration from receiving the same menu again.
        EventBus.getDefault().removeStickyEvent(menu)
    }

    private fun loadNews() {
        //页码每次变化时请求该页数据
        rxRefreshLoadMore.pageObservable().flatMap(object : Function<Int, ObservableSource<out NewsDataOutList>> {
            override fun apply(page: Int): ObservableSource<out NewsDataOutList> {
                // Must be set before the request is built, since onNext uses it to tell a first
                // page from a later one.
                submitModel.pageNumber = page
                return RetrofitClient.getApiService().queryData(submitModel).compose(RxSchedulers.scheduler())
            }
        }).subscribe(object : ErrorObserver<NewsDataOutList>(this) {
            override fun onError(e: Throwable) {
                super.onError(e)
                // Lets RxRefreshLoadMore leave its loading state after the base observer has
                // handled the error.
                rxRefreshLoadMore.onLoadFailed()
            }

            override fun onNext(t: NewsDataOutList) {
                super.onNext(t)
                // For example, a refresh emits page 1 and the old rows are dropped, while page 3
                // is appended to pages 1 and 2.
                if (submitModel.pageNumber == 1) newsList.clear()
                val list1 = t.newsDataOutList
                // A null page list leaves the screen and the paging state as they were.
                if (list1 != null) {
                    newsList.addAll(list1)
                    // This is only true when page 1 came back empty. The empty text then replaces
                    // the list, and onPageLoaded is not called.
                    if (newsList.isEmpty()) {
                        iv_empty.visibility = View.VISIBLE
                        iv_empty.text = getString(R.string.no_information)
                        refreshLayout.visibility = View.GONE
                    } else {
                        iv_empty.visibility = View.GONE
                        refreshLayout.visibility = View.VISIBLE
                        adapterManager?.notifyDataChange(newsList)
                        // Receives the size of this page only, not the running total. For example,
                        // 10 new rows on page 2 pass 10.
                        rxRefreshLoadMore.onPageLoaded(list1.size)
                    }
                }
            }
        })
    }
}
