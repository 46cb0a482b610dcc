/*
 * A month calendar view that lays a seven-column grid of day cells over the month in mYearMonth
 * and fills those cells with data from the server. setData stores the month, mode and ids. Then
 * one of two paths builds the grid. attach uses DeptPlanItem cells and the shared requestMap for
 * deptMonthList; loadItems uses ItemOutItem cells and picks its request by actType. Both paths pad
 * items with placeholders, place each date at its weekday offset, then overwrite those slots with
 * server results before calling notifyDataSetChanged. Taps on cells start other activities and
 * pass on the date, ids or requestMap.
 */
package com.selravia.outman.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.AbstractDeptPlanBinding
import com.selravia.business_manager.databinding.ItemOutItemBinding
import com.selravia.business_manager.databinding.PlanListItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils
import com.selravia.business_manager.utils.ListItemDecoration
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.toTimeStamp
import com.selravia.outman.activity.MatterCardListActivity
import com.selravia.outman.activity.MyPatrolShopReportDayActivity
import com.selravia.outman.activity.dp_manager.DayPartrolShopListActivity
import com.selravia.outman.activity.dp_manager.DeptPlanItem
import com.selravia.outman.activity.dp_manager.PlanListItem
import com.selravia.outman.activity.matter_issue.MatterIssueListActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.DayReportList
import com.selravia.outman.models.ItemDayListModel
import com.selravia.outman.models.ItemOutItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.emucoo_event_calendar_view.view.*
import org.jetbrains.anko.startActivity
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar

class SelraviaCalendarView : RelativeLayout {
    /**
     * The shorter constructors delegate down to the three-argument one, so initView runs once
     * whichever way the view is created.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    val TAG = "SelraviaEventCalendarView"
    /**
     * Selects both the request sent by loadItems and the screen a day tap opens; it keeps 1 until
     * setData changes it.
     */
    private var actType = 1
    private var activity: BaseActivity? = null
    /**
     * Expected as "yyyy-MM", because buildDateList and toTimeStamp both parse it with that
     * pattern.
     */
    var mYearMonth = ""
    private var userId: Long? = null
    private var shopId: Long? = null
    private var deptId: Long? = null
    /**
     * Assigned only in attach, so loadData or a tap on an empty DeptPlanItem cell before attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var requestMap: HashMap<String, String>

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with attachToRoot true makes list and tv_date resolvable as synthetic children
        // of this view.
        LayoutInflater.from(context).inflate(R.layout.selravia_event_calendar_view, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, com.selravia.business_manager.R.styleable.SelraviaCalendarView, defStyleAttr, 0)
        typedArray.recycle()

        // LastAdapter keeps a reference to this list, so every later method edits it in place
        // instead of replacing it.
        items = ArrayList<Any>()
        LogUtils.d("SelraviaCalendarView", "onAttachedToWindow")
        // Seven columns put grid index i in week i / 7 and weekday column i % 7.
        list.layoutManager = GridLayoutManager(context, 7)
        list.addItemDecoration(ListItemDecoration(context))
        list.isNestedScrollingEnabled = true
        adapter = LastAdapter(items, 9)
                .map(ItemOutItem::class.java, Type<ItemOutItemBinding>(R.layout.selravia_calcendar_cell_work)
                        .onClick { holder ->
                            if (!holder.binding.item?.dayTime.isNullOrEmpty() && holder.binding.item?.instanceCount != -1) {
                                // Mode 4 opens the day report with the shop id, mode 6 opens the
                                // issue list with the date only, and every other mode opens
                                // MatterCardListActivity with the mode and the user id.
                                when (actType) {
                                    4 ->
                                        Intent(activity, MyPatrolShopReportDayActivity::class.java).apply {
                                            putExtra("date_str", holder.binding.item?.dayTime)
                                            putExtra("param_shop_id", shopId)
                                            activity?.startActivity(this)
                                        }
                                    6 ->
                                        Intent(activity, MatterIssueListActivity::class.java).apply {
                                            putExtra("date_str", holder.binding.item?.dayTime)
                                            activity?.startActivity(this)
                                        }
                                    else ->
                                        Intent(activity, MatterCardListActivity::class.java).apply {
                                            putExtra("date_str", holder.binding.item?.dayTime)
                                            putExtra("act_type", actType)
                                            putExtra("param_user_id", userId)
                                            activity?.startActivity(this)
                                        }
                                }
                            }
                        })
                .map(DeptPlanItem::class.java, Type<AbstractDeptPlanBinding>(R.layout.selravia_calcendar_cell)
                        .onBind { holder ->
                            var adapter = holder.binding.rvSubList.tag as? LastAdapterManager
                            // The nested plan adapter is read from the inner RecyclerView's tag
                            // and built with the PlanListItem layout when none is found.
                            if (adapter == null) {
                                adapter = LastAdapterManager(holder.binding.rvSubList)
                                adapter!!.registerType(PlanListItem::class.java,
                                        Type<PlanListItemBinding>(R.layout.selravia_calcendar_cell_item).onBind { holder ->
                                            holder.binding.title.setBackgroundResource(holder.binding.item!!.getBgColor())
                                        })
                            }
                            // A null planList leaves the nested list untouched on this bind.
                            holder.binding.deptPlanItem!!.planList?.let {
                                // a cell shows at most four plans
                                if (it.size > 4) {
                                    // subList is a view over the first four plans, not a copy.
                                    adapter!!.notifyDataChange(it.subList(0, 4))
                                } else {
                                    adapter!!.notifyDataChange(it)
                                }
                            }

                            // The tap writes this cell's day timestamp into the shared requestMap,
                            // so the key also stays in the map for later deptMonthList requests.
                            holder.binding.emptyView.setOnClickListener {
                                requestMap["dayTimeStamp"] = "${holder.binding.deptPlanItem!!.dayTime.toTimeStamp("yyyy-MM-dd")}"
                                activity?.startActivity<DayPartrolShopListActivity>("request_map" to requestMap)
                            }
                        })
                .into(list)
    }

    private lateinit var items: ArrayList<Any>
    private var adapter: LastAdapter? = null

    /**
     * Chars 0-3 of yyyy-MM are taken as the year and chars 5-6 as a month number, re-padded to two digits;
     * non-numeric month chars throw NumberFormatException.
     */
    private fun formatYearMonth(yearMonth: String): String {
        var year = yearMonth.substring(0, 4)
        var month = yearMonth.substring(5, 7).toInt()
        // For example, "2019-03" gives year "2019" and month 3, which formats to "201903" with no
        // separator.
        return String.format("%4s%02d", year, month)
    }

    /**
     * Callers must have put 35 placeholders in items first, because this method only appends extra
     * weeks and then overwrites slots. The first date goes to index startDayWeek - 1.
     */
    private fun setDayList(daySet: List<String>) {
        val startDayWeek = DateUtils.getWeekDay(daySet[0])
        val endDayWeek = (startDayWeek + daySet.size - 1)
        // grow the five-week grid by whole weeks when the month does not fit
        val allCount = Math.ceil(((endDayWeek - 35).toDouble() / 7)).toInt() * 7 + 35
        if (allCount - 35 >= 0) {
            repeat(allCount - 35) {
                items.add(ItemOutItem("", -1, -1, -1))
            }
        }
        for (i in daySet.indices) {
            // The last index written is endDayWeek - 1, which stays below allCount, so the padding
            // above keeps this in range.
            items[startDayWeek + i - 1] = ItemOutItem(daySet[i], -1, -1, -1)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Same layout steps as setDayList, but with DeptPlanItem cells, which the plan-cell binding
     * needs.
     */
    private fun setDayListDept(daySet: List<String>) {
        val startDayWeek = DateUtils.getWeekDay(daySet[0])

        val endDayWeek = (startDayWeek + daySet.size - 1)

        // grow the five-week grid by whole weeks when the month does not fit
        val allCount = Math.ceil(((endDayWeek - 35).toDouble() / 7)).toInt() * 7 + 35
        if (allCount - 35 >= 0) {
            repeat(allCount - 35) {
                items.add(DeptPlanItem(dayTime = ""))
            }
        }

        for (i in daySet.indices) {
            items[i + startDayWeek - 1] = DeptPlanItem(dayTime = daySet[i])
        }

        adapter?.notifyDataSetChanged()
    }


    /**
     * Parsing with a ParsePosition reports failure as null instead of an exception. A "yyyy-MM"
     * input parses to day 1 of that month in the default time zone.
     */
    fun buildDateList(monthYear: String, formatStr: String): List<String> {
        val dateFormat = SimpleDateFormat(formatStr)
        val date = dateFormat.parse(monthYear, ParsePosition(0))
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Taken from the parsed date, so "2019-02" yields 28 and the list runs "2019-02-01" to
        // "2019-02-28".
        val actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val dateList = ArrayList<String>()
        // The loop adds a day before formatting, so stepping back one day first makes day 1 the
        // first entry.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        for (i in 1..actualMaximum) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            dateList.add(SimpleDateFormat("yyyy-MM-dd").format(calendar.time))
        }
        return dateList
    }

    /**
     * A given month resets the grid to 35 placeholders, lays the new dates out and updates
     * monthTimeStamp. A given user id updates userId. Every call then requests deptMonthList with
     * the whole requestMap.
     */
    fun loadData(predefinedMonth: String? = null, predefinedUserId: Long? = null) {
        if (predefinedMonth != null) {
            mYearMonth = predefinedMonth
            requestMap["monthTimeStamp"] = "${mYearMonth.toTimeStamp("yyyy-MM")}"
            items.clear()
            repeat(35) {
                items.add(DeptPlanItem(dayTime = ""))
            }
            setDayListDept(buildDateList(mYearMonth, "yyyy-MM"))
        }
        if (predefinedUserId != null) {
            userId = predefinedUserId
            requestMap["userId"] = "${userId}"
        }

        RetrofitClient.instance()
                .deptMonthList(requestMap)
                .compose(RxSchedulers.io())
                .subscribe(object : ErrorObserver<List<DeptPlanItem>>(activity!!) {
                    override fun onNext(t: List<DeptPlanItem>) {
                        super.onNext(t)
                        // An empty response leaves the date-only placeholders in place.
                        if (t.isEmpty()) return
                        // The results are treated as consecutive days starting at the first
                        // element's date, and are placed from that date's weekday slot onward.
                        val startDayWeek = DateUtils.getWeekDay(t[0].dayTime)
                        t.forEachIndexed { index, model ->
                            items[index + startDayWeek - 1] = model
                        }
                        adapter?.notifyDataSetChanged()
                    }
                })
    }

    /**
     * Each call appends 35 placeholders before laying out mYearMonth, so setData must already have
     * set the month.
     */
    fun attach(activity: BaseActivity) {
        this.activity = activity
        repeat(35) {
            items.add(DeptPlanItem(dayTime = ""))
        }
        setDayListDept(buildDateList(mYearMonth, "yyyy-MM"))

        // String templates turn a null deptId or userId into the text "null" in the request.
        requestMap = hashMapOf("dptId" to "${deptId}",
                "monthTimeStamp" to "${mYearMonth.toTimeStamp("yyyy-MM")}",
                "userId" to "${userId}")
        loadData()
    }

    /**
     * Builds the ItemOutItem grid for mYearMonth, then fetches the month for the current actType.
     * Each branch must emit ItemDayListModel.
     */
    fun loadItems(activity: BaseActivity) {
        this.activity = activity
        repeat(35) {
            items.add(ItemOutItem("", -1, -1, -1))
        }
        setDayList(buildDateList(mYearMonth, "yyyy-MM"))

        val serverData = when (actType) {
            1, 5 -> RetrofitClient.instance()
                    .queryItemDayList(mapOf("submitEndTime1" to mYearMonth, "userId" to "${userId}"))
                    .compose(RxSchedulers.io())
            2 ->
                RetrofitClient.instance().auditMonthCalList(mapOf("months" to mYearMonth))
                        .compose(RxSchedulers.io())
            3 ->
                RetrofitClient.instance().reportMonthCalList(mapOf("months" to mYearMonth))
                        .compose(RxSchedulers.io())
            4 ->
                RetrofitClient.instance().myMonthlyReportList(mapOf("month" to mYearMonth, "shopId" to "${shopId}"))
                        .compose(RxSchedulers.io())
                        .map(ReportListMapper)
            6 ->
                RetrofitClient.instance().myPublishCalList(mapOf("month" to mYearMonth))
                        .compose(RxSchedulers.io())
            else -> {
                // An unknown mode throws after the empty grid has already been laid out, and
                // before any request is sent.
                throw IllegalArgumentException("actType error")
            }
        }
        serverData
                .doOnNext {
                    it.itemOut?.forEach {
                        it.iconType = actType
                    }
                }
                .subscribe(object : ErrorObserver<ItemDayListModel>(activity) {
                    override fun onNext(t: ItemDayListModel) {
                        // A null or empty itemOut leaves the grid showing dates only.
                        if (t.itemOut.isNullOrEmpty()) return
                        val startDayWeek = DateUtils.getWeekDay(t.itemOut[0].dayTime)
                        t.itemOut.forEachIndexed { index, model ->
                            items[index + startDayWeek - 1] = model
                        }
                        adapter?.notifyDataSetChanged()
                    }
                })
    }

    /**
     * Turns each day report into an ItemOutItem with the day, finished rectification, received
     * rectification and received report counts, in that order. A null dayReportList yields an
     * empty model.
     */
    private object ReportListMapper : Function<DayReportList, ItemDayListModel> {
        override fun apply(dayReportList: DayReportList): ItemDayListModel {
            val list = ItemDayListModel(arrayListOf())
            dayReportList.dayReportList?.forEach { report ->
                list.itemOut?.add(ItemOutItem(report.dayTime,
                        report.dayFinishedRectificationNum,
                        report.dayReceivedRectificationNum,
                        report.dayReceivedReportNum))
            }
            return list
        }
    }

    /**
     * Stores state and updates the date label only. No grid is built and no request is sent until
     * attach or loadItems runs.
     */
    fun setData(yearMonth: String, actType: Int, userId: Long? = null, shopId: Long? = null, deptId: Long? = null) {
        this.actType = actType
        this.tv_date.text = formatYearMonth(yearMonth)
        this.mYearMonth = yearMonth
        this.userId = userId
        this.shopId = shopId
        this.deptId = deptId
    }
}
