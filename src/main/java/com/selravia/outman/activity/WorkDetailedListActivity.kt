/*
 * Shows three tabs (tasks, reports, reminders), each backed by its own WorkTaskCardListFragment.
 * Category data is fetched by the union category id from the launching intent. Each response
 * updates the tab titles with item counts and fills the currently visible fragment with a
 * sectioned list. Other tabs are filled from the cached categoryData when they are selected.
 * Reloads come from swipe-to-refresh or from a RefreshEvent delivered through EventBus.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.FragmentTabAdapter
import com.selravia.outman.fragment.IndexRefreshEvent
import com.selravia.outman.fragment.WorkTaskCardListFragment
import com.selravia.outman.models.ExeDetailCategoryData
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.WorkTaskItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import kotlinx.android.synthetic.main.activity_tab_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkDetailedListActivity : BaseActivity() {

    /**
     * Indexes 0 to 2 match the tab positions that showCategoryData and the tab listener use.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Holds the latest response, which the tab listener reads. Being non-null also marks that the
     * listener has already been attached.
     */
    private var categoryData: ExeDetailCategoryData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_list)
        applyStatusBarDefaultColor(this)
        // Registered here and unregistered in onDestroy, so refresh only receives events while the
        // activity exists.
        EventBus.getDefault().register(this)
        // initView must run before the fetch, because the response callbacks use swiperefresh and
        // the fragments list it sets up.
        initView()
        fetchDetailCategory()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun fetchDetailCategory() {
        // A missing extra falls back to 0L, and the request is still sent with that id.
        val workUnionCategoryId = intent.getLongExtra("unionCategoryId", 0L)
        toolbar.setTitle(intent.getStringExtra("title"))
        RetrofitClient.apiService.exeDetailCategory(WDL2SubmitModel(workUnionCategoryId))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<ExeDetailCategoryData>(this@WorkDetailedListActivity) {
                override fun onNext(t: ExeDetailCategoryData) {
                    super.onNext(t)
                    // Both callbacks clear the refreshing spinner, so a swipe never leaves it
                    // spinning after a success or a failure.
                    swiperefresh.isRefreshing = false
                    showCategoryData(t)
                }
                override fun onError(t: Throwable) {
                    super.onError(t)
                    swiperefresh.isRefreshing = false
                }

            })
    }

    private fun initView() {
        fragments.clear()
        val titles = ArrayList<String>()
        // Titles start with a blank count. showCategoryData replaces them with real counts once
        // data arrives.
        titles.add(getString(R.string.tasks_f, ""))
        titles.add(getString(R.string.report_out_f, ""))
        titles.add(getString(R.string.task_reminder_f, ""))
        val taskListFragment = WorkTaskCardListFragment.newInstance()
        val reportListFragment = WorkTaskCardListFragment.newInstance()
        val remainListFragment = WorkTaskCardListFragment.newInstance()
        fragments.add(taskListFragment)
        fragments.add(reportListFragment)
        fragments.add(remainListFragment)
        val viewPager = findViewById<View>(R.id.viewPager) as ViewPager
        viewPager.adapter =
            FragmentTabAdapter(
                supportFragmentManager,
                fragments,
                titles
            )
        // A limit of 4 covers all three pages, so none of the fragments is destroyed when the user
        // swipes away from it.
        viewPager.offscreenPageLimit = 4
        val xTablayout = findViewById<View>(R.id.xTablayout) as XTabLayout
        xTablayout.setxTabDisplayNum(titles.size)

        xTablayout.setupWithViewPager(viewPager)
        xTablayout.setupWithViewPager(viewPager)
        swiperefresh.setOnRefreshListener {
            fetchDetailCategory()
        }
    }
    fun showCategoryData(
        t: ExeDetailCategoryData
    ) {
        // When a list is null, the count falls back to the same blank used in initView.
        xTablayout.getTabAt(0)?.setText(getString(R.string.tasks_f, t.taskList?.size ?: ""))
        xTablayout.getTabAt(1)
            ?.setText(getString(R.string.report_out_f, t.reportList?.size ?: ""))
        xTablayout.getTabAt(2)
            ?.setText(getString(R.string.task_reminder_f, t.remindList?.size ?: ""))
        // Only the visible tab's fragment gets data at this point. Other tabs are filled by the
        // selection listener below.
        when (viewPager.currentItem) {
            0 -> (fragments[0] as WorkTaskCardListFragment).setTaskList(
                buildCommitSections(
                    t.taskList
                )
            )
            1 -> (fragments[1] as WorkTaskCardListFragment).setTaskList(
                buildCommitSections(
                    t.reportList
                )
            )
            2 -> (fragments[2] as WorkTaskCardListFragment).setTaskList(
                buildStatusSections(
                    t.remindList
                )
            )
        }
        // The check runs before categoryData is overwritten, so the listener is attached once, on
        // the first response. Later refreshes only replace the data that the listener reads.
        val listenerAdded = categoryData != null
        categoryData = t
        if (!listenerAdded) xTablayout.addOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Ignores selections made before any data has arrived.
                val t = categoryData ?: return
                when (tab?.position) {
                    0 -> (fragments[0] as WorkTaskCardListFragment).setTaskList(
                        buildCommitSections(
                            t.taskList
                        )
                    )
                    1 -> (fragments[1] as WorkTaskCardListFragment).setTaskList(
                        buildCommitSections(
                            t.reportList
                        )
                    )
                    2 -> (fragments[2] as WorkTaskCardListFragment).setTaskList(
                        buildStatusSections(
                            t.remindList
                        )
                    )
                }
            }
        })
    }

    /**
     * Splits tasks into two sections: statuses 1 and 3 go under the uncommitted title first, and
     * every other status goes under the submitted title. A divider is added only when both
     * sections are present. For example, statuses [2,1,3] give: uncommitted title, item1, item3,
     * divider, submitted title, item2. A null or empty input gives an empty list.
     */
    private fun buildCommitSections(taskList: List<WorkTaskItem>?): List<Any> {
        val sections = mutableListOf<Any>()
        if (taskList.isNullOrEmpty()) {
            return sections
        }
        // groupBy keeps the input order within each group.
        val grouped = taskList.groupBy { //true:未提交  false:已提交

            when (it.workStatus.toInt()) {
                1, 3 -> true
                else -> false
            }


        }

        grouped[true]?.takeIf {
            it.isNotEmpty()
        }?.let {
            sections.add(IndexTitle(getString(R.string.uncommitted)))
            sections.addAll(it)
        }

        grouped[false]?.takeIf {
            it.isNotEmpty()
        }?.let {
            if (sections.isNotEmpty()) {
                sections.add(IndexDividerItem())
            }
            sections.add(IndexTitle(getString(R.string.submited)))
            sections.addAll(it)
        }
        return sections
    }

    /**
     * Builds up to three sections in a fixed order: in progress (1), completed (2), timed out (3).
     * Items with any other status fall into the "other" group and are never added. For example,
     * statuses [3,1,5] give: to-be-completed title, item(1), divider, timed-out title, item(3).
     */
    private fun buildStatusSections(taskList: List<WorkTaskItem>?): List<Any> {
        val sections = mutableListOf<Any>()
        if (taskList.isNullOrEmpty()) {
            return sections
        }
        val grouped = taskList.groupBy { //1进行中,2已完成,3已超时

            when (it.workStatus.toInt()) {
                1 -> "one"
                2 -> "two"
                3 -> "three"
                else -> "other"
            }
        }

        grouped["one"]?.takeIf {
            it.isNotEmpty()
        }?.let {
            sections.add(IndexTitle(getString(R.string.to_be_completed)))
            sections.addAll(it)
        }

        grouped["two"]?.takeIf {
            it.isNotEmpty()
        }?.let {
            // A divider appears only when an earlier section was added, so the list never starts
            // with one.
            if (sections.isNotEmpty()) {
                sections.add(IndexDividerItem())
            }
            sections.add(IndexTitle(getString(R.string.completed)))
            sections.addAll(it)
        }

        grouped["three"]?.takeIf {
            it.isNotEmpty()
        }?.let {
            if (sections.isNotEmpty()) {
                sections.add(IndexDividerItem())
            }
            sections.add(IndexTitle(getString(R.string.timed_out)))
            sections.addAll(it)
        }
        return sections
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        fetchDetailCategory()
        // Removing the sticky copy stops the same event from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(refresh)
        // Passes the refresh on to listeners of IndexRefreshEvent, with the argument 1.
        EventBus.getDefault().post(IndexRefreshEvent(1))
    }

}
