/*
 * Shows an information feed in a list: a banner carousel, a scrolling notice strip, a section
 * title, pages of opinion entries and a load-more footer. onActivityCreated runs initView, which
 * registers one layout and bind logic per row class, and then loadData. loadData fetches banners,
 * notices and the first opinion page together, rebuilds the shared items list and installs a
 * scroll listener that appends later opinion pages. The footer row object, loadMoreState, is
 * shared by the binder, the first load and load-more, and its type decides both what the footer
 * shows and whether another page may be requested. openWebPage in the companion builds a detail
 * URL when needed and routes to the web page screen.
 */
package com.selravia.outman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.BannerBinding
import com.selravia.business_manager.databinding.LoadingBinding
import com.selravia.business_manager.databinding.MarqueeBinding
import com.selravia.business_manager.databinding.OpinionListItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.SelraviaPageInfo
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.data.user.UserManager
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.adapter.NoticeMarqueeAdapter
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.enterprise.BannerItem
import com.selravia.outman.models.enterprise.NoticeItem
import com.selravia.outman.models.enterprise.OpinionListItem
import com.selravia.outman.models.enterprise.OpinionListModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.net.ServerIp
import com.selravia.outman.utils.GlideImageLoader
import com.selravia.outman.utils.StringUtils
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import io.reactivex.Observable
import io.reactivex.functions.Function3
import kotlinx.android.synthetic.main.index_fragment_first.*

class EnterpriseFragment : BaseFragment() {
    // Created in initView; loadData and its callbacks use it, so initView must run first.
    private lateinit var mLastAdapterManager: LastAdapterManager
    // Rows of mixed classes; each row's class picks the layout registered for it in initView, and
    // the footer is kept as the last row.
    val items = arrayListOf<Any>()
    private var userToken: String = ""
    // The same instance is re-added on every reload, so changing its type and calling
    // notifyChanged redraws the footer in place.
    private var loadMoreState = FooterLoadMore(FooterLoadMore.none)
    // Kept so the next loadData can remove the listener it replaces; the old listener holds the
    // old page counter.
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.index_fragment_first, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Read before loadData so the requests that follow run with the current user.
        userToken = UserManager.instance().userToken
        // initView must come first: loadData casts rlv_list.adapter to LastAdapter and uses
        // mLastAdapterManager.
        initView()
        loadData()
    }

    private fun initView() {
        toolbar.title = getString(R.string.information)
        toolbar.setLeftInVisible()
        mLastAdapterManager = LastAdapterManager(rlv_list)
        mLastAdapterManager
                //        enterprise_banner.xml 对应的item
                .registerType(Banner2::class.java, Type<BannerBinding>(R.layout.enterprise_banner).onBind {
                    // The carousel adapter is built from the bound Banner2's banner list on every
                    // bind.
                    it.binding.banner.setAdapter(GlideImageLoader(it.binding.item!!.banners)).start()
                    it.binding.banner.setOnBannerListener { _, position ->
                        var page = it.binding.item!!.banners[position]
                        openWebPage(page, bannerWebType, "banner")
                    }
                })
                //        enterprise_notice.xml 对应的item
                .registerType(Notice::class.java, Type<MarqueeBinding>(R.layout.enterprise_notice).onBind {
                    var items: List<NoticeItem> = it.binding.item!!.notice
                    //防止重复设置Adapter
                    var tag = it.binding.marquee3.tag
                    // The notice list of the current adapter is kept in the view tag. Later binds
                    // with the same list reuse the adapter; a new list gets a new adapter.
                    if (tag !== items) {
                        var adapter = NoticeMarqueeAdapter(items, baseActivity!!)
                        it.binding.marquee3.setAdapter(adapter)
                        it.binding.marquee3.tag = items
                    }
                })
                //        enterprise_public_opinion.xml 对应的item
                .registerType(OpinionListItem::class.java, Type<OpinionListItemBinding>(R.layout.enterprise_public_opinion).onBind { holder ->
                    holder.binding.root.setOnClickListener {
                        var page = holder.binding.item!!
                        openWebPage(page, opinionWebType, "opinion")
                    }
                })
                .registerType(IndexTitle::class.java, Type<ViewDataBinding>(R.layout.item_index_title))
                //        load_more_footview_layout.xml 对应的item
                .registerType(FooterLoadMore::class.java, Type<LoadingBinding>(R.layout.load_more_footview_layout).onBind {
                    // none shows the "load more" text, loading shows the loading text, and noMore
                    // hides the whole footer layout.
                    var type = it.binding.item?.type
                    if (type == FooterLoadMore.none) {
                        it.binding.loadLayout.visibility = View.VISIBLE
                        it.binding.tvLoadText.text = getString(R.string.load_more)

                    } else if (type == FooterLoadMore.loading) {
                        it.binding.loadLayout.visibility = View.VISIBLE
                        it.binding.tvLoadText.text = getString(R.string.loading) + "..."

                    } else if (type == FooterLoadMore.noMore) {
                        it.binding.loadLayout.visibility = View.GONE
                    }
                })

        //    下拉刷新
        swiperefresh.setOnRefreshListener({
            // A pull-to-refresh reruns the full load with a new page counter and a new scroll
            // listener.
            loadData()
        })
    }

    private fun loadData() {
        // Returns without requesting anything when no base activity is attached.
        var activity = this.baseActivity ?: return
        var bannerList = RetrofitClient.apiService.bannerList()
        var noticeList = RetrofitClient.apiService.noticeList()

        // One page counter per load, shared by the first request and by the scroll listener
        // created below.
        var pageInfo = SelraviaPageInfo()

        // zip emits only after all three requests succeed; if any fails, onError runs, the zip
        // function never runs and the items already shown stay.
        Observable.zip(bannerList, noticeList, RetrofitClient.apiService.opinionList(pageInfo), Function3 { bannerItems: List<BannerItem>, noticeItems: List<NoticeItem>, opinionListModel: OpinionListModel ->
            items.clear()
            var banner2 = Banner2(bannerItems)
            items.add(banner2)

            var notice = Notice(noticeItems)
            items.add(notice)

            items.add(IndexTitle(getString(R.string.brief_news), 0, showMore = false))

            // A null or empty first page sets noMore, so the footer is hidden and scrolling
            // requests nothing more.
            if (opinionListModel.list.isNullOrEmpty()) {
                loadMoreState.type = FooterLoadMore.noMore
            }

            opinionListModel.list?.apply {
                // A full page of 30 means more may follow. With 30 entries the footer stays none;
                // with 12 it becomes noMore.
                if (size == 30) {
                    loadMoreState.type = FooterLoadMore.none
                } else {
                    loadMoreState.type = FooterLoadMore.noMore
                }
                items.addAll(this)
            }
            // Page 1 is in; load-more asks for the pages after it.
            pageInfo.pageNumber++

            return@Function3 true
        }).compose(RxSchedulers.io())
                .subscribe(object : ErrorObserver<Boolean>(activity) {
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        // The footer is appended here, after the rows the zip function added, so
                        // it is always the last item.
                        items.add(loadMoreState)
                        mLastAdapterManager.notifyDataChange(items)
                        // Ends the refresh spinner once the list has been updated.
                        swiperefresh.isRefreshing = false
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The spinner is also stopped on failure; otherwise it keeps turning.
                        swiperefresh.isRefreshing = false
                    }
                })


        // Captured once; itemCount is read live on every scroll stop, so rows added later are
        // counted.
        val adapter = rlv_list.adapter as LastAdapter

        scrollListener?.let { rlv_list.removeOnScrollListener(it) }
        rlv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastVisibleItem: Int = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //当前RecyclerView已停止滚动并且最后面可见的条目是adapter最后面的条目就需要加载数据了
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.itemCount) {
                    var type = loadMoreState.type
                    if (type == FooterLoadMore.none) {
                        // Switching to loading blocks further requests until this one answers,
                        // because only none passes the check above.
                        loadMoreState.type = FooterLoadMore.loading
                        mLastAdapterManager.notifyChanged()
                        RetrofitClient
                                .apiService
                                .opinionList(pageInfo)
                                .compose(RxSchedulers.io())
                                .subscribe(object : ErrorObserver<OpinionListModel>(activity) {
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        // A failed page hides the footer, and no more pages are
                                        // requested until a reload resets the state.
                                        loadMoreState.type = FooterLoadMore.noMore
                                        mLastAdapterManager.notifyChanged()
                                    }

                                    override fun onNext(t: OpinionListModel) {
                                        super.onNext(t)
                                        // The counter moves on only after a successful answer, so
                                        // the same page is not asked for twice.
                                        pageInfo.pageNumber++
                                        t.list?.apply {
                                            if (size == 30) {
                                                loadMoreState.type = FooterLoadMore.none
                                            } else {
                                                loadMoreState.type = FooterLoadMore.noMore
                                            }

                                            // Inserting at size - 1 puts the new entries just
                                            // before the footer, which stays last.
                                            items.addAll(items.size - 1, this)
                                            mLastAdapterManager.notifyDataChange(items)
                                        } ?: run {
                                            // A null list ends paging and only the footer is
                                            // redrawn.
                                            loadMoreState.type = FooterLoadMore.noMore
                                            mLastAdapterManager.notifyChanged()
                                        }
                                    }
                                })
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast relies on rlv_list using a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            }
        }.also { scrollListener = it })
    }

    companion object {
        /**
         * These codes are passed on as the web_type extra of the web page route.
         */
        val bannerWebType = "1"
        val noticeWebType = "2"
        val opinionWebType = "3"
        val newsWebType = "4"

        /**
         * @param webType 1 banner 2 notice 3 opinion 4 news
         */
        fun openWebPage(item: BannerItem, webType: String, webTypeStr: String) {
            // For contentType 1 the item's own url is used unchanged. Otherwise item.url is
            // overwritten with a detail page, for example
            // base/#/selravia-h5/detail?type=banner&id=5&token=..., with the token URL-encoded.
            if (item.contentType != 1) {
                val baseUrl = buildH5BaseUrl()
                var url = String.format("%s/#/emucoo-h5/detail?type=%s&id=%s", baseUrl, webTypeStr, item.id)
                // This overwrites the url on the item object itself, so later readers of item.url
                // see the built detail URL.
                item.url = url + "&token=" + StringUtils.encodeUrl(UserManager.instance().userToken)
            }
            // The route receives the URL, the title, the type code and the item id as extras.
            ARouter.getInstance().build("/selravia/web_act")
                    .withString("load_url", item.url).withString("web_title", item.title)
                    .withString("web_type", webType).withLong("news_id", item.id).navigation()
        }

        fun newInstance(): EnterpriseFragment {
            val fragment = EnterpriseFragment()
            val args = Bundle()
            // The arguments bundle is attached empty; nothing is passed in.
            fragment.arguments = args
            return fragment
        }

        private fun buildH5BaseUrl(): String {
            var h5URL = ""
            // For the PRO server, the base URL is cut just before "V1.1/" and "h5" is appended.
            // For example, a base ending in /api/V1.1/ gives one ending in /api/h5.
            if (RetrofitClient.baseUrl == ServerIp.PRO.ip) {
                h5URL = RetrofitClient.baseUrl
                h5URL = h5URL.substring(0, h5URL.indexOf("V1.1/")) + "h5"
            } else if (RetrofitClient.baseUrl == ServerIp.PRE.ip) {
                // For the PRE server, "h5" is simply appended to the full base URL.
                h5URL = RetrofitClient.baseUrl + "h5"
            } else {
                h5URL = RetrofitClient.baseUrl
                // For any other server, everything after the last colon is replaced with port
                // 8091, keeping the scheme and host.
                h5URL = h5URL.substring(0, h5URL.lastIndexOf(":")) + ":8091"
            }
            return h5URL
        }
    }
}
