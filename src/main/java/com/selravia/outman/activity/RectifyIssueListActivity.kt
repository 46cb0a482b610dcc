/*
 * Shows a report's non-compliance problems under three tabs: all problems, problems still
 * rectifying, and unhandled ones. Each tab has its own RectifyIssueFragment. loadProblemCategories
 * fetches the three lists, and it runs at start, on swipe-to-refresh and on a RefreshEvent from
 * EventBus. updateTabs then writes the counts into the tab titles and pushes the matching list
 * into the fragment being shown. It also installs a tab listener that captures the newest response
 * for later tab switches.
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
import com.selravia.outman.fragment.RectifyIssueFragment
import com.selravia.outman.models.ProblemCategoryListOfReportModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import kotlinx.android.synthetic.main.activity_tab_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RectifyIssueListActivity : BaseActivity() {

    /**
     * The order matches the tab order: index 0 is all, 1 is rectifying and 2 is unhandled.
     * updateTabs relies on this mapping.
     */
    private val fragments = ArrayList<Fragment>()

    private var tabSelectedListener: XTabLayout.OnTabSelectedListener? = null

    private fun loadProblemCategories() {
        // Both extras default to 0 when they are missing.
        val reportId = intent.getLongExtra("reportId", 0)
        val resultId = intent.getLongExtra("resultId", 0)
        // Only one key is sent. For example, reportId 0 and resultId 42 give {"resultId" to 42},
        // while any positive reportId wins over resultId.
        val paramsMap = mapOf(
            if (reportId > 0) {
                "reportId" to reportId
            } else {
                "resultId" to resultId
            }
        )
        RetrofitClient.api.findProblemCategoryListOfReport(paramsMap).compose(RxSchedulers.ioToMain())
            .subscribe(object : ErrorObserver<ProblemCategoryListOfReportModel>(this) {
                override fun onNext(t: ProblemCategoryListOfReportModel) {
                    super.onNext(t)
                    // The spinner is stopped on both success and error, so a failed refresh does
                    // not leave it running.
                    swiperefresh.isRefreshing = false
                    updateTabs(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    swiperefresh.isRefreshing = false
                }
            })
    }

    private fun initView() {
        fragments.clear()
        val tabList = ArrayList<String>()
        // The titles start with an empty argument and get their counts once updateTabs runs.
        tabList.add(getString(R.string.all_f, ""))
        tabList.add(getString(R.string.rush_to_upload, ""))
        tabList.add(getString(R.string.to_be_corrected, ""))

        fragments.add(RectifyIssueFragment.newInstance())
        fragments.add(RectifyIssueFragment.newInstance())
        fragments.add(RectifyIssueFragment.newInstance())

        val adapter = FragmentTabAdapter(supportFragmentManager, fragments, tabList)
        val pager = findViewById<View>(R.id.viewPager) as ViewPager
        pager.adapter = adapter
        // A limit of 4 is more than the three pages, so every fragment stays alive and can receive
        // updateTaskList.
        pager.offscreenPageLimit = 4
        (findViewById<View>(R.id.xTablayout) as XTabLayout).apply {
            setxTabDisplayNum(tabList.size)
            setupWithViewPager(pager)
            setupWithViewPager(pager)
        }
        swiperefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadProblemCategories()
            }
        })
    }

    fun updateTabs(t: ProblemCategoryListOfReportModel) {
        xTablayout.getTabAt(0)
            ?.setText(getString(R.string.all_f, t.allProblemList?.size ?: ""))
        xTablayout.getTabAt(1)
            ?.setText(getString(R.string.rush_to_upload, t.rectifyingProblemList?.size ?: ""))
        xTablayout.getTabAt(2)
            ?.setText(getString(R.string.to_be_corrected, t.unHandledProblemList?.size ?: ""))
        // Only the page being shown is filled right away, and the other pages are filled when
        // their tab is selected.
        when(viewPager.currentItem){
            0->{
                (fragments[0] as RectifyIssueFragment).updateTaskList(t.allProblemList ?: ArrayList())
            }
            1->{
                (fragments[1] as RectifyIssueFragment).updateTaskList(t.rectifyingProblemList ?: ArrayList())
            }
            2->{
                (fragments[2] as RectifyIssueFragment).updateTaskList(t.unHandledProblemList ?: ArrayList())
            }
        }
        // Each response replaces the earlier listener. Without this step, every reload would add
        // one more listener, each pushing its own older data.
        tabSelectedListener?.let { xTablayout.removeOnTabSelectedListener(it) }
        val listener = object : XTabLayout.OnTabSelectedListener {
            // The listener captures t, so switching tabs shows the lists from the latest load and
            // does not fetch again.
            override fun onTabSelected(g: XTabLayout.Tab?) {
                when(g?.position){
                    0->{
                        (fragments[0] as RectifyIssueFragment).updateTaskList(t.allProblemList ?: ArrayList())
                    }
                    1->{
                        (fragments[1] as RectifyIssueFragment).updateTaskList(t.rectifyingProblemList ?: ArrayList())
                    }
                    2->{
                        (fragments[2] as RectifyIssueFragment).updateTaskList(t.unHandledProblemList ?: ArrayList())
                    }
                }
            }

            override fun onTabUnselected(g: XTabLayout.Tab?) {
            }

            override fun onTabReselected(g: XTabLayout.Tab?) {
            }
        }
        tabSelectedListener = listener
        xTablayout.addOnTabSelectedListener(listener)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_list)
        applyStatusBarDefaultColor()
        // This registration lets refresh receive RefreshEvent on the main thread. onDestroy undoes
        // it.
        EventBus.getDefault().register(this)
        toolbar.setTitle(getString(R.string.non_compliance_item))
        initView()
        loadProblemCategories()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        loadProblemCategories()
        // The event is cleared after handling, so a sticky copy is not delivered again later.
        EventBus.getDefault().removeStickyEvent(refresh)
    }
}
