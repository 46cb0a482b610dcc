/*
 * Shows a searchable, paged list of repair tasks for one month. Intent extras fill the filter
 * fields first. initView then wires up the shop picker, the search box and the list. Each filter
 * change builds a new RepairWorkParam from the current fields and passes it to rx_list with the
 * "getTaskRepairList" request. The converter is created before the first load, and mAdapter is
 * assigned before that load, because converting a response reads mAdapter. When no shop id
 * arrives, the shop chosen in KVSelectPlusPlusActivity comes back under request code 10085 and
 * reloads the list.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.ui.custom_view.KVPPModel
import com.selravia.business_manager.ui.custom_view.KVSelectPlusPlusActivity
import com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView
import com.selravia.business_manager.ui.filter.AllAvailableShopIn
import com.selravia.business_manager.ui.filter.PithyShopListOut
import com.selravia.business_manager.ui.filter.PithyShopVo
import com.selravia.business_manager.ui.personal_center.RepairList
import com.selravia.business_manager.ui.personal_center.RepairMonthList
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import kotlinx.android.synthetic.main.activity_repair_task_search.*

class RepairTaskSearchActivity : BaseActivity() {
    private val TAG = "RepairTaskSearchActivity"

    private var presentMonth: String = ""
    // Null means no shop filter. A zero from the intent is turned into null in initView, so only a
    // positive id narrows the request.
    var shopId: Long? = null
    private var userId: Long = 0
    var keyword: String = ""
    // Sent with every request. Any non-zero value also makes the adapter show status titles.
    var repairStatus: Int = 0
    // Chooses which shop-list request and keyword field the picker uses, and whether it is limited
    // to a single choice.
    private var shopManager = false
    private var shopName: String? = null

    lateinit var mAdapter: RepairListAdapter

    lateinit var converter: RxLoadMoreLinearRecycleView.ResponseConverter<RepairMonthList, RepairList>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.selravia.business_manager.food_safty.R.layout.activity_repair_task_search)

        applyStatusBarDefaultColor()
        readIntentExtras()
        initView()
    }

    private fun readIntentExtras() {
        userId = intent.getLongExtra("RepairListActivity_userid", 0)
        // getLongExtra returns 0 when the extra is absent, so a missing shop id reads as 0 here,
        // not null.
        shopId = intent.getLongExtra("param_shop_id", 0)
        shopName = intent.getStringExtra("param_shop_name")
        presentMonth = intent.getStringExtra("PRESENT_MONTH")
        repairStatus = intent.getIntExtra("REPAIR_STATUS", 0)
        shopManager = intent.getBooleanExtra(PARAM_SHOP_MANAGER, false)

        // The body runs on each response, by which time initView has assigned mAdapter. A null
        // response gives an empty list.
        converter = object : RxLoadMoreLinearRecycleView.ResponseConverter<RepairMonthList, RepairList> {
            override fun convert(out: RepairMonthList?): MutableList<RepairList> {
                mAdapter.setShowStatusTitle(repairStatus != 0)
                return out?.repairMonthlyList ?: mutableListOf()
            }
        }
    }

    private fun loadRepairTasks() {
        // Every call sends a new param built from the current fields, for example the latest typed
        // keyword together with the chosen shopId.
        rx_list.setRequest(disposables,
            "getTaskRepairList",
            RepairWorkParam(presentMonth, shopId, userId, repairStatus, keyword),
            converter
        )
    }

    private fun initView() {
        kv_shop.setResult(
                if (shopName == null)
                    "请选择"
                else
                    shopName!!
        )

        // With shopId 5 the shop is fixed and the row only shows its name. With 0 or null the row
        // becomes a shop picker.
        if (shopId ?: 0 > 0) {//不为空，就是商店人员
            kv_shop.setRightArrow(false)
        } else {
            // Turns the 0 from a missing extra into null, so requests carry no shop filter until a
            // shop is picked.
            shopId = null
            kv_shop.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Managers get "getFindAllAvailableShopList" with the "keyword" field. Others
                    // get "allShopList" with "shopKeyword" and, per the inline note, single choice
                    // only.
                    KVSelectPlusPlusActivity.start(this@RepairTaskSearchActivity,
                            10085,
                            "选择门店",
                            if (shopManager) "getFindAllAvailableShopList" else "allShopList",
                            AllAvailableShopIn::class.java,
                            ArrayList<Pair<String, Any>>(),
                            ShopListConverter::class.java,
                            false,
                            !shopManager,//是否只支持单选
                            if (shopManager) "getFindAllAvailableShopList" else "allShopList",
                            AllAvailableShopIn::class.java,
                            ArrayList<Pair<String, Any>>(),
                            if (shopManager) "keyword" else "shopKeyword",
                            ShopListConverter::class.java,
                            ArrayList<KVPPModel>(),
                            null,
                            ""
                    )
                }
            })

            // Registered only when the shop is not fixed. The result code is not checked, only the
            // request code.
            addActivityResultListener { requestCode: Int, _: Int, data: Intent? ->
                if (requestCode == 10085) {
                    //选择门店，返回
                    if (data != null) {
                        val items = data!!.getParcelableArrayListExtra<KVPPModel>("KVSelectPlusPlusActivity_return_items")
                        // Only exactly one returned shop applies. A null or empty list, or several
                        // shops, leaves the filter and the list unchanged.
                        if (items != null && items.isNotEmpty() && items.size == 1) {
                            //一个选的情况
                            var kvppModel = items!![0]
                            shopId = kvppModel.id
                            kv_shop.setResult(kvppModel.kvTitle.toString())
                            loadRepairTasks()
                        }
                    }
                }
            }
        }

        mAdapter = RepairListAdapter()

        rx_list.layoutManager = LinearLayoutManager(this)
        rx_list.adapter = mAdapter

        // Each text change replaces keyword and sends a new request with the other filters kept.
        linearLayout.textListener = { text ->
            keyword = text
            loadRepairTasks()
        }
        // First load uses the intent's filters and an empty keyword.
        loadRepairTasks()
    }

    class ShopListConverter : RxLoadMoreLinearRecycleView.ResponseConverter<PithyShopListOut, PithyShopVo> {
        override fun convert(out: PithyShopListOut?): MutableList<PithyShopVo> {
            // A null response or a missing shopList gives an empty list.
            return out?.shopList?.toMutableList() ?: mutableListOf()
        }
    }

    companion object{
        private const val PARAM_SHOP_MANAGER = "param_shop_manager"
        /**
         * Exposes the private extra key so callers can set the shop-manager flag that
         * readIntentExtras reads.
         */
        val shopManagerParam get() = PARAM_SHOP_MANAGER
    }
}
