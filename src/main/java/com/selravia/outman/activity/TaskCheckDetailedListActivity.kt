/*
 * Shows one work configuration's tasks in three tabs (uncommitted, awaiting verification and
 * verified), each backed by its own WorkTaskCardListFragment. onCreate builds the tabs in initView
 * and then calls loadAuditConfig. Pull-to-refresh and RefreshEvent repeat that fetch. Each
 * response reaches bindAuditConfig, which writes list counts into the tab labels, fills the page
 * on screen and installs a tab listener that fills later-selected tabs from that same response.
 */
package com.selravia.outman.activity

import android.annotation.SuppressLint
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
import com.selravia.outman.models.AuditConfigData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import kotlinx.android.synthetic.main.activity_tab_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskCheckDetailedListActivity : BaseActivity() {

    /**
     * Page fragments in tab order; indices 0, 1 and 2 must match the tab positions that
     * bindAuditConfig uses to pick a list.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * The listener from the last bindAuditConfig call, kept so the next call can remove it before
     * adding one that holds newer data.
     */
    private var tabSelectedListener: XTabLayout.OnTabSelectedListener? = null

    @SuppressLint("CheckResult")
    private fun loadAuditConfig() {
        // Falls back to 0 when the intent carries no workConfigId.
        val workConfigId: Long = intent.getLongExtra("workConfigId", 0)
        toolbar.setTitle(intent.getStringExtra("title"))
        RetrofitClient.apiService.auditConfigList(WDLSubmitModel(workConfigId))
            .compose(RxSchedulers.compose())
            .subscribe(object : ErrorObserver<AuditConfigData>(this) {
                override fun onNext(t: AuditConfigData) {
                    super.onNext(t)
                    // Success and failure both stop the refresh spinner, so a failed reload does
                    // not leave it spinning.
                    swiperefresh.isRefreshing = false
                    bindAuditConfig(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    swiperefresh.isRefreshing = false
                }
            })
    }

    @SuppressLint("WrongViewCast")
    private fun initView() {

        fragments.clear()
        val tabTitles: MutableList<String> = ArrayList()
        tabTitles.add(getString(R.string.uncommitted))
        tabTitles.add(getString(R.string.to_be_verified))
        // The verified label's format slot gets an empty string for now; bindAuditConfig later
        // fills it with the count.
        tabTitles.add(getString(R.string.verified_f, ""))
        fragments.add(WorkTaskCardListFragment.newInstance())
        fragments.add(WorkTaskCardListFragment.newInstance())
        fragments.add(WorkTaskCardListFragment.newInstance())

        val tabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, tabTitles)
        val viewPager = findViewById<View>(R.id.viewPager) as ViewPager
        viewPager.adapter = tabAdapter
        // With only three pages, a limit of 4 keeps every page's fragment retained while swiping.
        viewPager.offscreenPageLimit = 4
        val xTablayout = findViewById<View>(R.id.xTablayout) as XTabLayout
        xTablayout.setxTabDisplayNum(tabTitles.size)
        xTablayout.setupWithViewPager(viewPager)
        xTablayout.setupWithViewPager(viewPager)
        swiperefresh.setOnRefreshListener {
            loadAuditConfig()
        }
    }

    fun bindAuditConfig(t: AuditConfigData) {
        //标签上显示各列表的数量
        xTablayout.getTabAt(0)
            ?.setText("${getString(R.string.uncommitted)} ${t.noSubmitList?.size}")

        xTablayout.getTabAt(1)?.setText("${getString(R.string.to_be_verified)} ${t.auditList?.size}")

        // When auditedList is null, the format argument falls back to an empty string, so no count
        // is shown.
        xTablayout.getTabAt(2)?.setText(getString(R.string.verified_f, t.auditedList?.size ?: ""))

        // Selection events fire only when the tab changes, so the visible page is filled here
        // directly. Otherwise it would keep old rows until the user left the tab and came back.
        when (viewPager.currentItem) {
            0 -> {
                (fragments[0] as WorkTaskCardListFragment).setTaskList(t.noSubmitList!!)
            }
            1 -> {
                (fragments[1] as WorkTaskCardListFragment).setTaskList(t.auditList!!)
            }
            2 -> {
                (fragments[2] as WorkTaskCardListFragment).setTaskList(t.auditedList!!)
            }
        }

        // Without this removal each reload would stack another listener, and the older ones would
        // also run on tab changes with their stale lists.
        tabSelectedListener?.let { xTablayout.removeOnTabSelectedListener(it) }
        val listener = object : XTabLayout.OnTabSelectedListener {

            //被选中
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        (fragments[0] as WorkTaskCardListFragment).setTaskList(t.noSubmitList!!)
                    }
                    1 -> {
                        (fragments[1] as WorkTaskCardListFragment).setTaskList(t.auditList!!)
                    }
                    2 -> {
                        (fragments[2] as WorkTaskCardListFragment).setTaskList(t.auditedList!!)
                    }
                }
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

        }
        tabSelectedListener = listener
        xTablayout.addOnTabSelectedListener(listener)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_list)
        applyStatusBarDefaultColor(this)
        EventBus.getDefault().register(this)
        initView()
        loadAuditConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        loadAuditConfig()
        // Drops the event if it was posted sticky, so a later registration does not receive it
        // again, then posts IndexRefreshEvent(2) to other subscribers.
        EventBus.getDefault().removeStickyEvent(refresh)
        EventBus.getDefault().post(IndexRefreshEvent(2))
    }

}
