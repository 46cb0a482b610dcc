/*
 * Shows the current user's patrol reports, or one shop's reports, for a chosen month as three
 * tabbed lists. Each tab is a MyPatrolReportListFragment built from a MyPatrolShop2SubmitModel
 * that shares the month string and shop id but has its own finishStatus. Picking a month pushes
 * the new date to every fragment, and MyPatrolShopReportModel events posted on EventBus rewrite
 * the tab titles with counts. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.androidkun.xtablayout.XTabLayout
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.MonthYearScrollView
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.formatTime
import com.selravia.outman.adapter.FragmentTabAdapter
import com.selravia.outman.fragment.MyPatrolReportListFragment
import com.selravia.outman.models.MyPatrolShopReportModel

import kotlinx.android.synthetic.main.activity_tab_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/selravia/my_report_list")
class MyPatrolShopReportActivity : BaseActivity() {

    /**
     * Month filter in yyyy-MM form. It starts at the current month, is replaced on each month
     * click and is passed on to the calendar screen.
     */
    private var dateStr: String = formatTime(System.currentTimeMillis(),"yyyy-MM")
    private var shopId: Long? = null

    /**
     * Filled only in initView, in tab order. The month listener casts each entry to
     * MyPatrolReportListFragment, so only that type may be added.
     */
    private val fragments = mutableListOf<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_list)
        applyStatusBarDefaultColor()
        EventBus.getDefault().register(this)

        findViewById<MonthYearScrollView>(R.id.month_year).setMonthClickListener {
            dateStr = it.date
            for (fragment in fragments){
                (fragment as MyPatrolReportListFragment).updateDateAndRefresh(dateStr)
            }
        }

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView(){
        // getLongExtra returns 0 when no shop id was passed, so that default also marks the case
        // of no shop below.
        shopId = intent.getLongExtra("param_shop_id",0)

        // A positive id titles the screen with the shop name. Otherwise the generic title is used
        // and shopId becomes null, so the query models carry no shop filter.
        if(shopId!! > 0){
            toolbar.setTitle(intent.getStringExtra("param_shop_name"))
        }else{
            toolbar.setTitle(getString(R.string.my_report))
            shopId = null
        }
        toolbar.setRightIcon(R.mipmap.icon_calendar)
        toolbar.setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this@MyPatrolShopReportActivity, CalendarPickActivity::class.java, arrayOf("dateStr" to  "$dateStr,4","param_shop_id" to  shopId))
            }
        })

        fragments.clear()

        val monthYear = findViewById<LinearLayout>(R.id.month_year)
        monthYear.visibility = View.VISIBLE


        val titles: ArrayList<String> =  ArrayList()
        titles.add(getString(R.string.in_correction,""));

        titles.add(getString(R.string.Corrected,""));
        titles.add(getString(R.string.all));

        // All three fragments use dateType 2 with the month string. Their finishStatus values 1, 2
        // and 0 match the in-correction, corrected and all titles at the same indexes.
        val fragment1: MyPatrolReportListFragment =  MyPatrolReportListFragment.newInstance(MyPatrolShop2SubmitModel(dateStr,2,1,shopId))
        val fragment2: MyPatrolReportListFragment =  MyPatrolReportListFragment.newInstance(MyPatrolShop2SubmitModel(dateStr,2,2,shopId))
        val fragment3: MyPatrolReportListFragment =  MyPatrolReportListFragment.newInstance(MyPatrolShop2SubmitModel(dateStr,2,0,shopId))


        fragments.add(fragment1)
        fragments.add(fragment2)
        fragments.add(fragment3)

        val inspectionAdapter = FragmentTabAdapter(supportFragmentManager,fragments,titles)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = inspectionAdapter
        viewPager.offscreenPageLimit = 4
        val xTablayout  = findViewById<XTabLayout>(R.id.xTablayout)
        xTablayout.setxTabDisplayNum(titles.size)
        xTablayout .setupWithViewPager(viewPager)
        xTablayout .setupWithViewPager(viewPager)

        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        refreshLayout.isEnabled = false
    }

    fun updateTabTitles(p: MyPatrolShopReportModel) {
        // Tab indexes follow the order the fragments were added, and a missing count shows as an
        // empty string in the title.
        findViewById<XTabLayout>(R.id.xTablayout).getTabAt(0)?.setText(getString(R.string.in_correction, p?.recityingMyReportNum ?: ""));
        findViewById<XTabLayout>(R.id.xTablayout).getTabAt(1)?.setText(getString(R.string.Corrected, p?.recitiedMyReportNum ?: ""));
        findViewById<XTabLayout>(R.id.xTablayout).getTabAt(2)?.setText(getString(R.string.all_f, p?.totalMyReportNum ?: ""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(p: MyPatrolShopReportModel) {
        updateTabTitles(p)
    }

}
