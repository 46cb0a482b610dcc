/*
 * Shows a month-by-month list of repair tasks, either for one shop or for the current user,
 * filtered by a status tab. The month strip, the tabs and onResume all lead to loadRepairList,
 * which hands the load-more list a request built from presentMonth, shopId, userId and the status.
 * Each page that comes back passes through converter, which unwraps the items and sets both the
 * add-repair button and canAddRepair, a flag the search screen later receives. onCreate must
 * create mAdapter before any load, since converter calls into it.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.ui.custom_view.LoadingDialog2
import com.selravia.business_manager.ui.custom_view.MonthYearModel
import com.selravia.business_manager.ui.custom_view.MonthYearScrollView
import com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView
import com.selravia.business_manager.ui.personal_center.RepairList
import com.selravia.business_manager.ui.personal_center.RepairMonthList
import com.selravia.business_manager.ui.personal_center.SettingActivity
import com.selravia.business_manager.utils.BRANCH
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.getBranchVersion
import com.selravia.business_manager.utils.getServerYearMonth
import com.selravia.data.user.currentUser
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.startActivity

@Route(path = "/selravia/repair_act")

class RepairListActivity : BaseActivity() {
    private val tag = "RepairListActivity"
    lateinit var toolbar: SelraviaToolBar
    lateinit var monthYearScrollView: MonthYearScrollView
    lateinit var tabLayout: TabLayout
    lateinit var btConfirm: Button
    lateinit var loadMoreList: RxLoadMoreLinearRecycleView
    lateinit var mAdapter: RepairListAdapter
    var shopName: String? = null
    var shopId: Long? = null
    var userId: Long? = null
    /**
     * Held as a yyyyMM string: buildMonthModels reads the year from characters 0–3 and the month
     * from 4–5, so "202403" selects March 2024.
     */
    var presentMonth = getServerYearMonth() //当前月份
    /**
     * Equals the selected tab's position; 0 is the first tab, and any other value makes the
     * adapter show status titles.
     */
    var repairStatus = 0
    private var canAddRepair = false

    // Converts a month page into list items and updates the add-repair button
    private val converter = object : RxLoadMoreLinearRecycleView.ResponseConverter<RepairMonthList, RepairList> {
        override fun convert(source: RepairMonthList?): MutableList<RepairList> {
            mAdapter.setShowStatusTitle(repairStatus != 0)

            // When the screen was opened with act_from 1, the flag read below is set to false
            // first, so the add button stays hidden whatever the page says.
            if (intent.getIntExtra("act_from", 0) == 1) {
                source!!.apply { canAddRepair = false }
            }
            // The flag name resolved inside source.apply drives both the button visibility and the
            // activity's copy that is passed to the search screen.
            source!!.apply {
                btConfirm.visibility = if (!canAddRepair) View.GONE else View.VISIBLE
                this@RepairListActivity.canAddRepair = canAddRepair
            }
            return source.repairMonthlyList
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_list)
        applyStatusBarDefaultColor()
        shopId = intent.getLongExtra("param_shop_id", 0)
        toolbar = findViewById(R.id.selraviaToolBar)
        monthYearScrollView = findViewById(R.id.monthYearView)
        tabLayout = findViewById(R.id.tabLayout)
        btConfirm = findViewById(R.id.bt_confirm)
        loadMoreList = findViewById(R.id.rx_list)

        loadMoreList.setPullToRefreshView(findViewById<SwipeRefreshLayout>(R.id.swiperefresh))

        toolbar.setTitle("维修任务")
        // getLongExtra defaults to 0, so a missing id falls to the else branch. A positive id
        // lists that shop under its name; otherwise shopId is cleared and the current user's id is
        // sent, so only one of the two filters is non-null.
        shopId?.apply {
            if (shopId!! > 0) {
                shopName = intent.getStringExtra("param_shop_name")
                toolbar.setTitle(shopName)
            } else {
                userId = currentUser().userId
                shopId = null
            }
        } ?: apply {
            userId = currentUser().userId
            shopId = null
        }
        // On the CFB_REPAIR branch, a loading dialog is shown and the left toolbar icon opens
        // settings.
        if (getBranchVersion() == BRANCH.CFB_REPAIR.value) {
            LoadingDialog2.show(this@RepairListActivity, "")
            toolbar.setLeftIcon(R.drawable.icon_shop_dianzhang)
            toolbar.setLeftOnClickListener { startActivity<SettingActivity>() }
        }

        // Forwards the current filters, month, status and canAddRepair, so the search screen
        // queries the same scope.
        toolbar.setRightOnClickListener {
            startActivity<RepairTaskSearchActivity>("RepairListActivity_userid" to userId,
                "param_shop_id" to this.shopId,
                "param_shop_name" to this.shopName,
                "REPAIR_STATUS" to this.repairStatus,
                RepairTaskSearchActivity.shopManagerParam to canAddRepair, "PRESENT_MONTH" to this.presentMonth)
        }
        mAdapter = RepairListAdapter()
        loadMoreList.apply {
            setLayoutManager(LinearLayoutManager(this@RepairListActivity))
            setAdapter(mAdapter)
        }
        monthYearScrollView.setIndividualDate(buildMonthModels(), presentMonth)
        monthYearScrollView.setMonthClickListener(listener = {
            presentMonth = it.yearMonth
            loadRepairList(repairStatus)
        })


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Switching tabs updates repairStatus before reloading, so later month clicks and
            // onResume reuse the new status.
            override fun onTabSelected(tab: TabLayout.Tab) {
                repairStatus = tab.position
                loadRepairList(tab.position)
            }

        })
        btConfirm.setOnClickListener {
            startActivity<CreateRepairActivity>()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show as well as on each return, so the first load comes from here
        // rather than from onCreate.
        loadRepairList(repairStatus)
    }

    /**
     * Builds 132 entries, covering every month from 2018 through 2028, all enabled. Only the entry
     * equal to presentMonth is selected, so a presentMonth outside that range selects none.
     */
    private fun buildMonthModels(): MutableList<MonthYearModel> {
        var list = mutableListOf<MonthYearModel>()
        for (y in 2018..2028) {
            for (m in 1..12) {
                list.add(
                    MonthYearModel(
                        year = y,
                        month = m,
                        isEnabled = true,
                        isSelected = y == presentMonth.substring(0, 4).toInt() && m == presentMonth.substring(4, 6).toInt()
                    )
                )
            }
        }
        return list
    }

    /**
     * Each reload sends a fresh RepairWorkParam built from the current fields, with the last
     * argument null. The page is registered with disposables and unwrapped by converter.
     */
    private fun loadRepairList(status: Int) {
        loadMoreList.setRequest(disposables, "getTaskRepairList",
            RepairWorkParam(presentMonth, shopId, userId, status, null),
            converter)
    }

    companion object {
        private val shopNameKey: String = "RepairListActivity_shop_name"
        private val shopIdKey: String = "RepairListActivity_shop_id"
    }
}
