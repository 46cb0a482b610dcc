/*
 * Shows the report items of one category, passed in by the caller, in three tabs: uncommitted, to
 * be reviewed and reviewed. Each tab is backed by a WorkTaskCardListFragment. onCreate builds the
 * pager and tabs before the first fetch, because each response rewrites the tab titles and reads
 * the fragments list by index. A fetch runs on creation, on swipe-to-refresh and on a
 * RefreshEvent. Each response puts counts into the tab titles and fills the visible tab. It also
 * swaps in a tab listener that holds the newest data, so the other tabs are filled when the user
 * switches to them.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.FragmentTabAdapter
import com.selravia.outman.fragment.IndexRefreshEvent
import com.selravia.outman.fragment.WorkTaskCardListFragment
import com.selravia.outman.models.AuditConfigData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import kotlinx.android.synthetic.main.activity_tab_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportReadDetailedListActivity : BaseActivity() {
    /**
     * The order matches the tab positions 0 to 2, which showAuditData relies on when it casts by
     * index.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * This is the listener added by the latest showAuditData call, kept so the next response can
     * remove it before adding its own.
     */
    private var tabListener: XTabLayout.OnTabSelectedListener? = null

    private fun loadSubmitList() {
        // This is 0 when the extra is absent. It is sent to the server as the workConfigId of
        // ReportSubmitModel.
        val unionCategoryId = intent.getLongExtra("unionCategoryId", 0)
        toolbar.setTitle(intent.getStringExtra("title"))
        RetrofitClient.apiService.reportSubmitList(ReportSubmitModel(unionCategoryId))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<AuditConfigData>(this) {
                    override fun onNext(t: AuditConfigData) {
                        super.onNext(t)
                        showAuditData(t)
                        // The spinner is cleared on both success and error, so a swipe-to-refresh
                        // never stays spinning.
                        swiperefresh.isRefreshing = false
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        swiperefresh.isRefreshing = false
                    }
                })


    }

    private fun initView() {
        // Clearing first keeps exactly one fragment per title, in the same order.
        fragments.clear()
        val titles = mutableListOf<String>()
        titles.add(getString(R.string.uncommitted))
        titles.add(getString(R.string.to_be_reviewed))
        // reviewed_f takes a format argument, left empty here until showAuditData fills in the
        // count.
        titles.add(getString(R.string.reviewed_f, ""))
        fragments.add(WorkTaskCardListFragment.newInstance())
        fragments.add(WorkTaskCardListFragment.newInstance())
        fragments.add(WorkTaskCardListFragment.newInstance())
        /**初始化适配器*/
        val homeFragmentAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        val viewPager = findViewById<View>(R.id.viewPager) as ViewPager
        viewPager.adapter = homeFragmentAdapter
        // The limit is higher than the page count, so all three pages stay attached while the user
        // swipes between them.
        viewPager.offscreenPageLimit = 4
        val xTablayout = findViewById<View>(R.id.xTablayout) as XTabLayout
        xTablayout.setxTabDisplayNum(titles.size)
        xTablayout.setupWithViewPager(viewPager)
        xTablayout.setupWithViewPager(viewPager)

        swiperefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadSubmitList()
            }
        })


    }

    fun showAuditData(data: AuditConfigData) {
        // Each title is its label plus the list size; for example, a five-item noSubmitList gives
        // the uncommitted label followed by " 5".
        xTablayout.getTabAt(0)?.setText(getString(R.string.uncommitted) + " " + data.noSubmitList?.size)
        xTablayout.getTabAt(1)?.setText(getString(R.string.to_be_reviewed) + " " + data.auditList?.size)
        // The Elvis fallback fills the placeholder with "" when the list is null, which matches
        // the initial title from initView.
        xTablayout.getTabAt(2)?.setText(getString(R.string.reviewed_f, data.auditedList?.size ?: ""))
        // Only the page on screen is filled right away; the other pages get their data from the
        // listener below when they are selected.
        when (viewPager.currentItem) {
            0 -> with(fragments[0] as WorkTaskCardListFragment) {
                setTaskList(data.noSubmitList!!)
            }

            1 -> with(fragments[1] as WorkTaskCardListFragment) {
                setTaskList(data.auditList!!)
            }

            2 -> with(fragments[2] as WorkTaskCardListFragment) {
                setTaskList(data.auditedList!!)
            }
        }

        // Removing the previous listener stops refreshes from stacking listeners that would push
        // older data into the fragments.
        tabListener?.let { xTablayout.removeOnTabSelectedListener(it) }
        // This listener captures this response's data, so switching tabs shows the lists from the
        // latest fetch.
        xTablayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                when (tab?.position) {
                    0 -> with(fragments[0] as WorkTaskCardListFragment) {
                        setTaskList(data.noSubmitList!!)
                    }
                    1 -> with(fragments[1] as WorkTaskCardListFragment) {
                        setTaskList(data.auditList!!)
                    }
                    2 -> with(fragments[2] as WorkTaskCardListFragment) {
                        setTaskList(data.auditedList!!)
                    }
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

        }.also { tabListener = it })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_list)
        applyStatusBarDefaultColor(this)
        EventBus.getDefault().register(this)
        // initView must run before loadSubmitList, since the response uses the tabs, the pager and
        // the fragments list.
        initView()
        loadSubmitList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This runs on the main thread because the reload touches views. The sticky copy is removed so
     * it is not delivered again to later registrants, and IndexRefreshEvent(3) passes the refresh
     * on to its subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        loadSubmitList()
        EventBus.getDefault().removeStickyEvent(refresh)
        EventBus.getDefault().post(IndexRefreshEvent(3))
    }
}
