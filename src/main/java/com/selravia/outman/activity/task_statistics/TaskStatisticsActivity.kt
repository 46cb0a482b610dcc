/*
 * Shows task statistics as a table for either the shop level or the department level, with a date
 * range picker and a toolbar selector for which shops or departments to count. onCreate reads the
 * mode from the intent. In department mode it waits for the first department to load before
 * building the table. initView wires the adapter and the click handlers, and applyDefaultDateRange
 * creates the shared TaskCallRequest and triggers the first refresh. Date picks, picker results
 * and a "rule_refresh" EventBus event all change or reuse that one request and call refresh.
 * refresh swaps the DptCal rows held in items and redraws the list.
 */
package com.selravia.outman.activity.task_statistics

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.DptCalBaseBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.BrandListModel
import com.selravia.outman.models.DptListModel
import com.selravia.outman.models.ShopItem
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DatePickerUtils
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_task_statistics.*
import me.gujun.android.span.span
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.textColor
import java.util.Date

@Route(path = "/selravia/TASK_STATISTICS_ACT")
open class TaskStatisticsActivity : BaseActivity() {

    // 2表示门店级别任务统计，其余表示部门级别统计
    private var type = 0
    /**
     * Backing list for the LastAdapter; refresh replaces only its DptCal entries, and the adapter
     * is built over this same instance.
     */
    private lateinit var items: ArrayList<Any>
    private lateinit var adapter: LastAdapter
    /**
     * Current department shown in the toolbar; stays null in shop mode, so the request's dptId is
     * null there.
     */
    private var selectedShop: ShopItem? = null
    /**
     * Single query shared by refresh, the date pickers and the picker results; it is assigned only
     * in applyDefaultDateRange, so nothing may read it before that runs.
     */
    private lateinit var request: TaskCallRequest
    /**
     * Request code for the contact picker opened from the toolbar in shop mode, matched again in
     * onActivityResult.
     */
    private val requestCode = 778

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_statistics)
        applyStatusBarDefaultColor()
        toolbar.setTitle(getString(R.string.task_statistics))
        // Registered here and unregistered in onDestroy, so receiveRefresh only fires while the
        // activity exists.
        EventBus.getDefault().register(this)
        items = arrayListOf()
        type = intent.getIntExtra("TASK_STATISTICS_TYPE", 0)

        if (type == 2) {
            val title = getString(R.string.all)
            setToolbarTitle(title)
            RetrofitClient.api.brandList(mapOf())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(object : ErrorObserver<BrandListModel>(this) {
                        override fun onNext(model: BrandListModel) {
                            super.onNext(model)
                        }
                    })

            // initView must run before applyDefaultDateRange, because the first refresh calls
            // adapter.notifyDataSetChanged on the lateinit adapter.
            initView()
            applyDefaultDateRange()
            // Runs after applyDefaultDateRange because request is created there; shop mode starts
            // with an empty dptList that the contact picker fills later.
            request.dptList = arrayListOf()
        } else {
            // An empty dptName is sent as the filter, and the first department returned becomes
            // the initial selection.
            RetrofitClient.api.dptInstanceCalDptList(
                    mapOf("dptName" to ""))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(object : ErrorObserver<DptListModel>(this) {
                        override fun onNext(model: DptListModel) {
                            super.onNext(model)
                            val list = model.dptList
                            if (!list.isNullOrEmpty()) {
                                iv_empty.visibility = View.GONE
                                selectedShop = list.first()
                                setToolbarTitle(selectedShop!!.dptName)

                                // The view and the date range are set up only once a department
                                // exists; if the list is empty, only the empty image is shown and
                                // no query is made.
                                initView()
                                applyDefaultDateRange()
                            } else {
                                iv_empty.visibility = View.VISIBLE
                            }
                        }
                    })
        }
    }

    private fun applyDefaultDateRange() {
        // 60 * 60 * 1000 * 24 = 86,400,000 ms in one day, so the range ends at now minus
        // 86,400,000 ms and starts at now minus 604,800,000 ms.
        val oneDayTimeStamp: Long = 60 * 60 * 1000 * 24

        //设置默认选中的时间范围 七天前——昨天
        val system = System.currentTimeMillis()
        // 昨天
        tv_date_end.text = DateUtils2.formatDate(
                system - oneDayTimeStamp, "yyyy-MM-dd")

        // 七天前
        tv_date_start.text = DateUtils2.formatDate(
                system - oneDayTimeStamp * 7, "yyyy-MM-dd")

        // The dates are read back from the views, so the request matches exactly what the user
        // sees in yyyy-MM-dd form.
        request = TaskCallRequest(
                selectedShop?.dptId, tv_date_start.text.toString(), tv_date_end.text.toString())

        refresh()
    }

    /**
     * Receives every String event on the main thread; the parameter named type shadows the mode
     * field inside this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRefresh(type: String) {
        if (type == "rule_refresh") {
            refresh()
        }
        // The sticky event is removed whatever its value, so it is not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(type)
    }

    private fun setToolbarTitle(title: String?) {
        // The format resources are filled with an empty argument so that only their prefix text is
        // used; the name is appended separately in blue.
        val start: String = if (type == 2) {
            getString(R.string.store_f, "")
        } else {
            getString(R.string.department_f, "")
        }

        val namestring = span {
            +start
            +span {
                // A null title shows the prefix alone.
                text = title ?: ""
                textColor = ContextCompat.getColor(
                        this@TaskStatisticsActivity, R.color.blue_tab_select)
            }
        }
        toolbar.setRightText(namestring)
    }

    private fun initView() {

        // 10 dp of horizontal padding is converted to pixels for the list.
        val margin = DensityUtils.dp2px(10f)
        rlv_work_list.setPadding(margin, 0, margin, 0)
        rlv_work_list.layoutManager = LinearLayoutManager(this)
        adapter = LastAdapter(items, 9, false).into(rlv_work_list).map(DptCal::class.java, Type<DptCalBaseBinding>(
                R.layout.statistcs_item).onBind {
                val dpt = it.binding.item!!
                // Picks the table background by rowType: 0 for middle rows, 1 for table_first and
                // 2 for the bottom border.
                when (dpt.rowType) {
                    0 ->
                        it.binding.llRow.background = this.resources.getDrawable(
                                R.drawable.psp_table_mid)
                    1 ->
                        it.binding.llRow.background = this.resources.getDrawable(
                                R.drawable.table_first)
                    2 ->
                        it.binding.llRow.background = this.resources.getDrawable(
                                R.drawable.psp_table_bottom)
                }

                // The first row and rows with type 2 keep tv1 black; every other row is blue,
                // since tapping it opens the sub-department view.
                if (dpt.rowType == RowType.FIRST.type) {
                    it.binding.tv1
                            .textColor = ContextCompat.getColor(this, R.color.black_252525)
                } else if (dpt.type == 2) {
                    it.binding.tv1
                            .textColor = ContextCompat.getColor(this, R.color.black_252525)
                } else {
                    it.binding.tv1
                            .textColor = ContextCompat.getColor(this, R.color.blue_tab_select)
                }

                val onClick = View.OnClickListener { view ->
                    if (dpt.rowType != 1) {
                        // Each tap builds a fresh request that copies only the current dates, so
                        // the screen it opens does not change this screen's query.
                        val taskCallRequest = TaskCallRequest(
                                beginTime = request.beginTime,
                                endTime = request.endTime)
                        taskCallRequest.name = dpt.dptName
                        taskCallRequest.hasSon = dpt.hasSon
                        taskCallRequest.type = dpt.type

                        // Rows with type 2 carry their id in dptId but send it as exeUserId; other
                        // rows send it as dptId.
                        if (dpt.type == 2) {
                            taskCallRequest.exeUserId = dpt.dptId
                        } else {
                            taskCallRequest.dptId = dpt.dptId
                        }

                        // tv1 and tv2 open either the detailed list (type 1) for type-2 rows or
                        // the sub-department statistics for other rows.
                        if (view == it.binding.tv1 || view == it.binding.tv2) {
                            if (dpt.type == 2) {
                                this@TaskStatisticsActivity.startActivity<TaskStatisticsDetailedListActivity>(
                                        "type" to 1,
                                        "request" to taskCallRequest)
                            } else {
                                this@TaskStatisticsActivity.startActivity<TaskSubDptStatisticsActivity>(
                                        "TaskCallRequest" to taskCallRequest)
                            }
                        } else if (view == it.binding.tv3) {
                            // tv3 to tv6 each open the detailed list with their own pair of
                            // values: status 1 with type 2, 3 with 3, 5 with 4, and 7 with 5.
                            taskCallRequest.status = 1
                            this@TaskStatisticsActivity.startActivity<TaskStatisticsDetailedListActivity>(
                                    "type" to 2,
                                    "request" to taskCallRequest)
                        } else if (view == it.binding.tv4) {
                            taskCallRequest.status = 3
                            this@TaskStatisticsActivity.startActivity<TaskStatisticsDetailedListActivity>(
                                    "type" to 3,
                                    "request" to taskCallRequest)
                        } else if (view == it.binding.tv5) {
                            taskCallRequest.status = 5
                            this@TaskStatisticsActivity.startActivity<TaskStatisticsDetailedListActivity>(
                                    "type" to 4,
                                    "request" to taskCallRequest)
                        } else if (view == it.binding.tv6) {
                            taskCallRequest.status = 7
                            this@TaskStatisticsActivity.startActivity<TaskStatisticsDetailedListActivity>(
                                    "type" to 5,
                                    "request" to taskCallRequest)
                        }
                    }
                }

                // One shared listener serves all six cells, and it tells them apart by the view
                // that was clicked.
                it.binding.tv1.setOnClickListener(onClick)
                it.binding.tv2.setOnClickListener(onClick)
                it.binding.tv3.setOnClickListener(onClick)
                it.binding.tv4.setOnClickListener(onClick)
                it.binding.tv5.setOnClickListener(onClick)
                it.binding.tv6.setOnClickListener(onClick)

                // Rows with rowType 1 get no status colours and, through the check in onClick, no
                // navigation.
                if (dpt.rowType != 1) {
                    setColorByStatus(dpt.finishColor, it.binding.tv3)

                    setColorByStatus(dpt.timelyColor, it.binding.tv4)

                    setColorByStatus(dpt.passColor, it.binding.tv5)

                    setColorByStatus(dpt.auditColor, it.binding.tv6)
                }
        })

        adapter.notifyDataSetChanged()

        tv_date_start.setOnClickListener {
            // The picker is given the TextView, and the callback reads the new value from that
            // view rather than from date before refreshing.
            DatePickerUtils.showTimePicker(tv_date_start, "yyyy-MM-dd",
                    booleanArrayOf(true, true, true, false, false, false),
                    callback = object : DatePickerUtils.DateSelectCallback {
                        override fun onDateSelected(date: Date) {
                            request.beginTime = tv_date_start.text.toString()
                            refresh()
                        }
                    })
                    .show()
        }

        tv_date_end.setOnClickListener {
            DatePickerUtils.showTimePicker(tv_date_end, "yyyy-MM-dd",
                    booleanArrayOf(true, true, true, false, false, false),
                    callback = object : DatePickerUtils.DateSelectCallback {
                        override fun onDateSelected(date: Date) {
                            request.endTime = tv_date_end.text.toString()
                            refresh()
                        }
                    })
                    .show()
        }

        // Shop mode opens the rule screen with rule_type 2 and selects shops through the contact
        // list. Department mode opens the default rule screen and picks departments with
        // ShopListAndFormPickerActivity, preselecting the current department.
        if (type == 2) {
            tv_statistics_rule.setOnClickListener {
                this.startActivity<TaskStatisticsRuleActivity>("rule_type" to 2)
            }

            toolbar.setRightOnClickListener {
                ARouter.getInstance()
                        .build("/selravia/contacts_list_activity")
                        .withBoolean("is_hide_cb", false)
                        .withInt("selectPattern", 2)
                        .withInt("module", 555)
                        .navigation(this, requestCode)
            }
        } else {
            tv_statistics_rule.setOnClickListener {
                this.startActivity<TaskStatisticsRuleActivity>()
            }
            toolbar.setRightOnClickListener {
                this.startActivityForResult<ShopListAndFormPickerActivity>(1000,
                        "activity_type" to 7,
                        "select_item" to selectedShop)
            }
        }
    }

    fun refresh() {
        // Type 2 queries shop statistics and other types query department statistics, both with
        // the same request.
        val flowable = if (type == 2) {
            RetrofitClient.api.shopTaskCalList(request)
        } else {
            RetrofitClient.api.dptLevelTaskCalList(request)
        }

        flowable.compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<DptCalList>(this) {
                    override fun onNext(list: DptCalList) {
                        super.onNext(list)

                        // Only DptCal rows are removed, so any other items in the list survive a
                        // refresh.
                        items.removeAll { (it is DptCal) }

                        if (list.dptCalList.isNotEmpty()) {
                            // The first and last rows are marked for their border drawables; with
                            // a single row, the LAST assignment runs second and wins.
                            list.dptCalList.first().rowType = RowType.FIRST.type
                            list.dptCalList.last().rowType = RowType.LAST.type

                            items.addAll(list.dptCalList.map {
                                return@map it
                            })
                        }
                        // Runs even when the result is empty, so the old rows disappear from the
                        // screen.
                        adapter.notifyDataSetChanged()
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are handled only when resultCode is 6666; any other result leaves the selection
        // and the query unchanged.
        if (resultCode == 6666) {
            if (requestCode == 1000) {
                // Only the first returned ShopItem is kept, and it replaces the department in both
                // the toolbar and request.dptId.
                val selectedList = data?.getSerializableExtra("selected_list") as? List<ShopItem>
                selectedList?.let {
                    val select = selectedList.first()
                    selectedShop = select
                    setToolbarTitle(selectedShop!!.dptName)
                    request.dptId = selectedShop?.dptId

                    refresh()
                }
            } else if (requestCode == this.requestCode) {
                val selectedList = data?.getSerializableExtra("selected_list") as? ArrayList<UserDetailOutsItem>
                selectedList?.let {
                    val select = selectedList.first()

                    // The title shows the first pick's leftStr cut to 4 characters plus the count.
                    // For example, a 6-character name with 3 picks shows its first 4 characters
                    // followed by "...(3)", and a shorter name gets the same suffix.
                    setToolbarTitle(select?.leftStr?.let {
                        var name = it
                        if (name.length > 4)
                            name = name.substring(0, 4)
                        name + "...(${selectedList?.size})"
                    })

                    // The new picks replace the earlier ones.
                    request.dptList?.clear()
                    selectedList.forEach {
                        request.dptList?.add(it.dptId)
                    }

                    refresh()
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, the counterpart of the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Status 2 shows the cell in red; any other value shows it in the default black.
         */
        fun setColorByStatus(status: Int, textView: TextView) {
            if (status == 2) {
                textView.textColor = ContextCompat.getColor(textView.context, R.color.progress_red)
            } else {
                textView.textColor = ContextCompat.getColor(textView.context, R.color.black_252525)
            }
        }
    }
}
