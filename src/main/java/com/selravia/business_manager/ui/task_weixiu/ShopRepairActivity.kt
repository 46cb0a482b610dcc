/*
 * Shows one shop's repair tasks for a chosen month in a paged list that supports pull-to-refresh.
 * initView runs from onCreate and reads the shop id, name and manager id from the intent. It also
 * sets mDate to the current month, which onResume needs because it is lateinit. Both a month click
 * and every onResume call mList.setRequest with "getTaskRepairList" and RepairWorkParam(mDate,
 * shopId). Each RepairMonthList response is flattened by RepairWorkFlattener into TRepairWork
 * rows, and ShopRepairAdapter draws them.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.MonthYearScrollView
import com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView
import com.selravia.business_manager.ui.personal_center.RepairMonthList
import com.selravia.business_manager.ui.personal_center.TRepairWork
import com.selravia.business_manager.ui.task_weixiu.filter.FilterActivity
import com.selravia.business_manager.utils.Utils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.data.user.UserManager
import kotlinx.android.synthetic.main.activity_shop_repair.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.sdk25.coroutines.onClick

class ShopRepairActivity : BaseActivity() {

    /**
     * Other classes can read shopId, but only this activity assigns it, from the intent.
     */
    var shopId = 0L
        private set
    var shopName: String? = ""
        private set
    private var shopManagerId = 0L
    lateinit var mDate: String

    private fun initView() {
        // A missing shop id extra gives 0, which makes the check below finish the activity.
        // finish() does not return, so the rest of initView and the following onResume still run.
        shopId = intent.getLongExtra(EXTRA_SHOP_ID, 0L)
        shopName = intent.getStringExtra(EXTRA_SHOP_NAME)
        shopManagerId = intent.getLongExtra(EXTRA_SHOP_MANAGER_ID, 0L)
        mToolbar.setTitle(shopName)
        mToolbar.setRightOnClickListener {
            FilterActivity.startShopRepair(this, shopId, shopName)
        }
        if (0L == shopId) {
            finish()
        }
        // The add button shows only when the logged-in user's id equals the manager id passed in.
        // With no manager extra, that id is 0.
        if (UserManager.getUser().userId == shopManagerId) {
            mBtnAdd.visibility = View.VISIBLE
        } else {
            mBtnAdd.visibility = View.GONE
        }

        // This is the current month as six digits, the four-digit year followed by the two-digit
        // month. RepairWorkParam sends it unchanged.
        mDate = Utils.getDateFromPattern(System.currentTimeMillis(), "yyyyMM")
        // A month click overwrites mDate and reloads at once. Later onResume calls reuse the month
        // last chosen.
        findViewById<MonthYearScrollView>(R.id.month_year).setMonthClickListener { monthYear ->
            mDate = monthYear.yearMonth
            mList.setRequest(
                disposables,
                "getTaskRepairList",
                RepairWorkParam(mDate, shopId),
                listMapper
            )
        }
        mBtnAdd.onClick {
            startActivity<CreateRepairActivity>(
                CreateRepairActivity.shopIdKey to shopId, CreateRepairActivity.shopNameKey to shopName
            )
        }

        // Linking swiperefresh lets mList drive the pull-to-refresh spinner for its requests.
        mList.layoutManager = LinearLayoutManager(this)
        mList.setPullToRefreshView(swiperefresh)
        mList.adapter = ShopRepairAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_repair)
        applyStatusBarDefaultColor()
        initView()
    }

    /**
     * The list is fetched again each time the activity comes to the foreground, including on first
     * start and on return from CreateRepairActivity or FilterActivity.
     */
    override fun onResume() {
        super.onResume()
        // 列表
        mList.setRequest(
            disposables,
            "getTaskRepairList",
            RepairWorkParam(mDate, shopId),
            listMapper
        )
    }

    // 接口请求参数[RepairWorkParam]，接口返回[RepairMonthList]，列表数据[TRepairWork]
    val listMapper: RxLoadMoreLinearRecycleView.ResponseConverter<RepairMonthList, TRepairWork> = RepairWorkFlattener

    /**
     * Each month entry's repairVoList is appended in response order. For example, two months
     * holding 2 and 3 items give 5 rows. An empty repairMonthlyList gives an empty list.
     */
    private object RepairWorkFlattener :
        RxLoadMoreLinearRecycleView.ResponseConverter<RepairMonthList, TRepairWork> {
        override fun convert(response: RepairMonthList): List<TRepairWork> {
            val listData = ArrayList<TRepairWork>()
            val mList = response.repairMonthlyList
            for (item in mList) {
                listData.addAll(item.repairVoList)
            }
            return listData
        }
    }

    companion object {
        private const val EXTRA_SHOP_ID = "param_shop_id"
        private const val EXTRA_SHOP_NAME = "param_shop_name"
        private const val EXTRA_SHOP_MANAGER_ID = "param_shop_manager_id"

        private const val REQUEST_CODE = 133
    }
}
