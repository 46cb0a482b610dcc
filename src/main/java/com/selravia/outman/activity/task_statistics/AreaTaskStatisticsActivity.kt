/*
 * Shows a table of per-area task statistics for a date range and lets the user drill into
 * sub-areas. The screen starts in one of two ways: with a "TaskCallRequest" extra, when a parent
 * row opened it, or with no extra, in which case it waits for a sticky MenuItem event to build the
 * request. Both paths reach initDateFilters, and that calls refresh, which needs items and
 * lastAdapter to exist already. Each date pick and each "rule_refresh" event re-queries the server
 * with the shared requestModel and rebuilds the rows.
 */
package com.selravia.outman.activity.task_statistics

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.AreaBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.models.MenuItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DatePickerUtils
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

import java.util.Date

import kotlinx.android.synthetic.main.activity_task_statistics.*
import kotlinx.android.synthetic.main.table_statistics_header_item.tv_1

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

@Route(path = "/selravia/AREA_TASK_STATISTICS_ACT")
class AreaTaskStatisticsActivity : BaseActivity() {
    /**
     * Holds the query for this screen; the date pickers change it in place, so every later refresh
     * sends the latest range.
     */
    private var requestModel: AreaTaskStatisticsRequestModel? = null
    /**
     * Shared with lastAdapter; refresh swaps out only the AreaCal rows and keeps any other
     * entries.
     */
    private lateinit var items: ArrayList<Any>
    private lateinit var lastAdapter: LastAdapter
    private var menuItem: MenuItem? = null

    /**
     * Reached only after requestModel or menuItem is set: onCreate calls it only when the extra
     * gave a model, and onReceiveMenu sets menuItem first.
     */
    private fun initDateFilters() {
        // default range: from seven days ago until yesterday
        tv_date_start.text = DateUtils2.formatDate(System.currentTimeMillis() - 604800000, "yyyy-MM-dd")
        tv_date_end.text = DateUtils2.formatDate(System.currentTimeMillis() - 86400000, "yyyy-MM-dd")

        when (requestModel) {
            // The menu path builds a fresh request from the default dates; a drilled-down screen
            // keeps its parent's range instead.
            null -> {
                //routing from menu
                toolbar.setTitle(menuItem!!.menuName)
                requestModel = AreaTaskStatisticsRequestModel(
                    beginDate = tv_date_start.text.toString(),
                    endDate = tv_date_end.text.toString(),
                    unionMenuId = menuItem!!.unionMenuId
                )
            }
            else -> {
                tv_date_start.text = requestModel!!.beginDate
                tv_date_end.text = requestModel!!.endDate
            }
        }

        tv_date_start.setOnClickListener {
            DatePickerUtils.showTimePicker(
                tv_date_start, "yyyy-MM-dd",
                booleanArrayOf(true, true, true, false, false, false), callback = object : DatePickerUtils.DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        // Reads the date back from the view's text in the same format, not from
                        // the Date argument.
                        requestModel!!.beginDate = tv_date_start.text.toString()
                        refresh()
                    }
                }
            ).show()
        }

        tv_date_end.setOnClickListener {
            DatePickerUtils.showTimePicker(
                tv_date_end, "yyyy-MM-dd",
                booleanArrayOf(true, true, true, false, false, false), callback = object : DatePickerUtils.DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        requestModel!!.endDate = tv_date_end.text.toString()
                        refresh()
                    }
                }
            ).show()
        }

        refresh()
    }

    /**
     * The first row is marked FIRST and the last LAST; with one row the same object is set twice,
     * so it ends as LAST.
     */
    private fun refresh() {
        RetrofitClient.getApiService().areaCal(requestModel!!).compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<AreaTaskStatisticsList>(this) {
                override fun onNext(list: AreaTaskStatisticsList) {
                    super.onNext(list)
                    // Removes only the previous result's rows, so repeated refreshes do not stack.
                    items.removeAll { it is AreaCal }
                    val hasData = list.calList.isNotEmpty()
                    if (hasData) {
                        list.calList.first().rowType = RowType.FIRST.type
                        list.calList.last().rowType = RowType.LAST.type
                        items.addAll(list.calList)
                    }
                    tv_1.text = list.titleName
                    lastAdapter.notifyDataSetChanged()
                    if (hasData) {
                        iv_empty.visibility = View.GONE
                    } else {
                        iv_empty.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Must run before any refresh because it creates lastAdapter; onCreate also sets items before
     * calling it.
     */
    private fun initView() {
        val padding10 = DensityUtils.dp2px(10f)
        tv_1.text = ""
        include_tl.setPadding(0, padding10, 0, 0)
        rlv_work_list.setPadding(padding10, 0, padding10, 0)
        rlv_work_list.layoutManager = LinearLayoutManager(this)
        lastAdapter = LastAdapter(items, 9, false)
            .into(rlv_work_list)
            .map<AreaCal>(Type<AreaBinding>(R.layout.area_statistcs_item).onBind { holder ->
                val model = holder.binding.item!!

                // row background by position in the table
                when (holder.binding.item?.rowType) {
                    // A row with no rowType keeps whatever background the recycled view already
                    // had.
                    null -> {
                    }
                    0 -> {
                        holder.binding.llRow.background = resources.getDrawable(R.drawable.psp_table_mid)
                    }
                    1 -> {
                        holder.binding.llRow.background = resources.getDrawable(R.drawable.table_first)
                    }
                    2 -> {
                        holder.binding.llRow.background = resources.getDrawable(R.drawable.psp_table_bottom)
                    }
                }

                // The first row always uses black text; other rows use blue when hasSon is true,
                // marking them as drillable.
                when (model.rowType) {
                    RowType.FIRST.type -> holder.binding.tv1.textColor =
                        ContextCompat.getColor(this@AreaTaskStatisticsActivity, R.color.black_252525)
                    else -> {
                        when (model.hasSon) {
                            false -> holder.binding.tv1.textColor =
                                ContextCompat.getColor(this@AreaTaskStatisticsActivity, R.color.black_252525)
                            else -> holder.binding.tv1.textColor =
                                ContextCompat.getColor(this@AreaTaskStatisticsActivity, R.color.blue_tab_select)
                        }
                    }
                }

                // The listeners are set again on every bind, so a recycled view always holds the
                // current row's model.
                val onClickListener = View.OnClickListener {
                    if (model.rowType == 1) return@OnClickListener
                    if (!model.hasSon) return@OnClickListener
                    // tv1 / tv2 -> 向下钻取
                    when (it) {
                        holder.binding.tv1, holder.binding.tv2 -> {
                            // The child keeps this screen's dates but not unionMenuId or status,
                            // so it queries by formValueId and treeLeaf.
                            val nextRequestModel = AreaTaskStatisticsRequestModel(
                                beginDate = requestModel!!.beginDate,
                                formValueId = model.formValueId,
                                treeLeaf = model.treeLeaf,
                                endDate = requestModel!!.endDate
                            )
                            // formValueName is set apart from the constructor; the child uses it
                            // as its toolbar title.
                            nextRequestModel.formValueName = model.formValueName
                            startActivity<AreaTaskStatisticsActivity>("TaskCallRequest" to nextRequestModel)
                        }
                    }
                }
                holder.binding.tv1.setOnClickListener(onClickListener)
                holder.binding.tv2.setOnClickListener(onClickListener)

                // Rows with rowType 1 skip the status colouring of tv3 to tv6.
                if (model.rowType == 1) return@onBind
                TaskStatisticsActivity.setColorByStatus(model.finishColor, holder.binding.tv3)
                TaskStatisticsActivity.setColorByStatus(model.timelyColor, holder.binding.tv4)
                TaskStatisticsActivity.setColorByStatus(model.passColor, holder.binding.tv5)
                TaskStatisticsActivity.setColorByStatus(model.auditColor, holder.binding.tv6)
            })
        lastAdapter.notifyDataSetChanged()

        tv_statistics_rule.setOnClickListener {
            startActivity<TaskStatisticsRuleActivity>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_statistics)
        applyStatusBarDefaultColor()
        items = ArrayList()
        // A safe cast, so a missing or wrong-typed extra gives null and the screen waits for the
        // menu event.
        requestModel = intent.getSerializableExtra("TaskCallRequest") as? AreaTaskStatisticsRequestModel
        initView()
        // Only drilled-down screens hide the header and load here; the menu path loads from
        // onReceiveMenu.
        requestModel?.let {
            toolbar.setTitle(it.formValueName)
            ll_statistics_header.visibility = View.GONE
            initDateFilters()
        }
        // Registration comes after initView, because a pending sticky MenuItem is delivered at
        // once and its handler calls refresh.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveMenu(menu: MenuItem) {
        menuItem = menu
        initDateFilters()
        // Removing the sticky menu stops it from being delivered to a later instance of this
        // screen.
        EventBus.getDefault().removeStickyEvent(menu) // remove Sticky
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRefresh(type: String) {
        // Any other String event is ignored.
        when (type) {
            "rule_refresh" -> {
                refresh()
            }
        }
        EventBus.getDefault().removeStickyEvent(type) //remove
    }
}
