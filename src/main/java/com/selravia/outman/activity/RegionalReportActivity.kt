/*
 * Shows a daily ranking report: a list of areas, shops or departments ranked by average execution,
 * each with a percent bar, plus a seven-day line chart and a bottom bar of recent days. onCreate
 * picks a repository and table width from the routed listType. initView then sets up row binding,
 * and observeViewModel reacts to InfoViewModel's detail, trend and table LiveData. Selecting a row
 * takes a colour and filter from shared pools, fetches that row's trend and links the resulting
 * chart line back to the row by colour. Changing the day reloads the list and carries those
 * selections across.
 */
package com.selravia.outman.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.databinding.AreaAverageActionItemBinding
import com.selravia.business_manager.databinding.DividerBinding
import com.selravia.business_manager.databinding.RegionalReportHeaderBinding
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.MPChartHelper
import com.selravia.business_manager.utils.ServerDateUtil
import com.selravia.business_manager.utils.initStatusBar
import com.selravia.business_manager.utils.toLabel
import com.selravia.outman.activity.view_model.DepartmentReportInfoRepository
import com.selravia.outman.activity.view_model.InfoViewModel
import com.selravia.outman.activity.view_model.RegionalDetailInfoRepository
import com.selravia.outman.activity.view_model.RegionalReportInfoRepository
import com.selravia.outman.activity.view_model.TrendDetail
import com.selravia.outman.activity.view_model.TrendRepository
import com.selravia.outman.activity.view_model.TrendViewModelFactory
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.AreaAverageActionListItem
import com.selravia.outman.models.RCLDividerItem
import com.selravia.outman.models.RRDPLIST
import com.selravia.outman.models.SevenDayTrend
import com.selravia.outman.models.SevenDayTrendsModel
import com.selravia.outman.models.stripTrailingZeros
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DropdownPopup
import com.selravia.outman.view.BottomBar
import com.selravia.outman.view.DatePickTab
import com.selravia.outman.view.shape.ShapeBuilder
import com.github.mikephil.charting.data.LineDataSet
import com.github.nitrico.lastadapter.Holder

import kotlinx.android.synthetic.main.activity_regional_report.*

import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Registered under the same path that ivGotoDetail navigates to, so one report opens a narrower
 * report of the same screen.
 */
@Route(path = "/selravia/daily_rr_act")
class RegionalReportActivity : BaseActivity() {
    private lateinit var binding: RegionalReportHeaderBinding
    private lateinit var mLastAdapterManager: LastAdapterManager
    private lateinit var infoViewModel: InfoViewModel
    private lateinit var viewModelFactory: TrendViewModelFactory
    private lateinit var infoRepository: TrendRepository
    /**
     * Level passed to the drill-down screen: 3 when this screen has listType 1, 4 when it has
     * listType 3, otherwise 0, which hides the drill-down arrow.
     */
    var gotoListType = 0
        private set
    /**
     * Column count for each row's detail table: 5 for listType 1, otherwise 4.
     */
    var tableColumns = 0
        private set

    /**
     * Chooses the repository, table columns, tooltip text and drill-down level; 2 also switches to
     * department mode, which loads a department list before any report.
     */
    @Autowired(name = "list_type")
    @JvmField
    var listType = 0

    /**
     * Area or shop id handed to RegionalDetailInfoRepository for listType 3 or
     * DepartmentReportInfoRepository for listType 4; other types ignore it.
     */
    @Autowired(name = "RR_ID")
    @JvmField
    var rrId = 0L
    /**
     * Adapter content: each report row followed by an RCLDividerItem.
     */
    private val items = arrayListOf<Any>()
    /**
     * Day strings in server form, one per bottom-bar tab, indexed by tab position or chart x
     * position.
     */
    private val mDays = arrayListOf<String>()
    /**
     * Day sent with every load; empty after a department switch until a header date arrives.
     */
    private var currentDate = ""
    /**
     * Every filter built from the colour array, kept so the free pool can be refilled on a
     * department switch.
     */
    private val filters = arrayListOf<PorterDuffColorFilter>()
    /**
     * Colours in the order rows took them; applyDetailTrends reads it by trend index and the trend
     * observer takes its last entry.
     */
    private val mPickedColor = arrayListOf<Int>()
    /**
     * Every colour from the array, at the same positions as filters.
     */
    private val colors = arrayListOf<Int>()

    //配置好可选的Colors
    private val availableFilters = arrayListOf<PorterDuffColorFilter>()
    /**
     * Free colours, taken from the front and returned at the back in step with availableFilters,
     * so each position keeps its matching filter and colour.
     */
    private val availableColors = arrayListOf<Int>()
    /**
     * Colour of unselected bars; it must be read before initView builds its gray filter from it.
     */
    private var grayColor = 0
    @Autowired(name = "RR_TITLE")
    @JvmField
    var rrTitle: String? = ""

    /**
     * Builds the colour pools from R.array.regional_report_bar and registers the row and divider
     * bindings. Row binding both paints the current selection state and handles the taps that
     * change it.
     */
    private fun initView() {
        val ta = resources.obtainTypedArray(R.array.regional_report_bar)
        for (i in 0 until ta.length()) {
            val color = ta.getColor(i, 0)
            // SRC_ATOP tints only the drawn pixels, so shaped backgrounds and icons keep their
            // outlines.
            val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            filters.add(filter)
            colors.add(color)
        }
        // The typed array is released right after its colours are copied.
        ta.recycle()
        availableColors.addAll(colors)
        availableFilters.addAll(filters)
        // Filters for unselected bars and for an unselected row's check mark; each is created once
        // and shared by every bind.
        val grayFilter = PorterDuffColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP)
        val whiteFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        with(toolbar) {
            setLeftOnClickListener(View.OnClickListener { finish() })
        }
        // Keeps the app bar drawn above its sibling views.
        appbar_layout.bringToFront()
        with(rx_list) {
            // With no item animator, notifyItemChanged rebinds a row in place without the default
            // change animation.
            itemAnimator = null
        }
        mLastAdapterManager = LastAdapterManager(rx_list)
            .registerType(AreaAverageActionListItem::class.java,
                com.github.nitrico.lastadapter.Type<AreaAverageActionItemBinding>(R.layout.rr_regional_item)
                .onBind { holder ->
                    val item = holder.binding.item!!
                    // The rounded gray background is made once per row view and reused when that
                    // view is rebound; only its colour filter changes afterwards.
                    if (holder.binding.flBar.background == null) {
                        holder.binding.flBar.background = ShapeBuilder
                            .newBuilder()
                            .shape(0)
                            .cornerRadius(DensityUtils.dp2px(4f))
                            .solidColor(grayColor)
                            .build()
                    }
                    val tmpFilter: PorterDuffColorFilter
                    holder.binding.flBar.layoutParams = item.layoutParam
                    holder.binding.flBar.isSelected = item.isChoose
                    holder.binding.ivCheckDetail.isSelected = item.isCheckDetail
                    // A chosen row that has no colour yet takes the front pair from both pools and
                    // records its colour in mPickedColor, the same steps as in
                    // setDataLoadedBindings.
                    tmpFilter = if (item.isChoose) {
                        if (item.colorFilter == null) {
                            item.colorFilter = availableFilters.first()
                            availableFilters.remove(item.colorFilter!!)

                            item.color = availableColors.first()
                            availableColors.remove(item.color!!)
                            mPickedColor.add(item.color!!)
                        }
                        item.colorFilter!!
                    } else {
                        grayFilter
                    }
                    holder.binding.flBar.background.colorFilter = tmpFilter
                    // mutate keeps this tint from spreading to other views that share the rank
                    // badge's drawable state.
                    holder.binding.tvRankNum.background.mutate().colorFilter = tmpFilter
                    holder.binding.ivCheck.setColorFilter(if (item.isChoose) tmpFilter else whiteFilter)
                    // The table shows while ivCheckDetail is selected; it is refilled from cached
                    // cells when present, otherwise onScreenshotRow loads them.
                    holder.binding.llTable.visibility = if (holder.binding.ivCheckDetail.isSelected) {
                        if (item.cells.size > 0) {
                            holder.binding.table.initTable(tableColumns)
                            holder.binding.table.setData(item.cells)
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    holder.binding.ivCheckDetail.setOnClickListener(null)
                    // Tapping the detail icon toggles this row's table through onScreenshotRow.
                    holder.binding.ivCheckDetail.setOnClickListener(View.OnClickListener {
                        onScreenshotRow(holder, item)
                    })
                    holder.binding.actionLayout.setOnClickListener(null)
                    holder.binding.actionLayout.setOnClickListener(View.OnClickListener {
                        // Deselecting returns the row's filter and colour to the back of the
                        // pools, drops the colour from mPickedColor and removes the row's line
                        // from lc_cubic.
                        if (item.isChoose) {
                            availableFilters.add(item.colorFilter!!)
                            item.colorFilter = null
                            if (item.set != null) {
                                MPChartHelper.removeDataSet(
                                    lc_cubic,
                                    item.set!!
                                )
                            }
                            availableColors.add(item.color!!)
                            mPickedColor.remove(item.color!!)
                            item.color = null
                            item.set = null
                        } else {
                            // Selection is refused while 11 or fewer filters are free, so with N
                            // colours in the array at most N minus 11 rows can be picked by
                            // tapping.
                            if (availableFilters.size <= 11) {
                                Toast.makeText(
                                    this@RegionalReportActivity,
                                    getString(R.string.select_overrun),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@OnClickListener
                            } else {
                                // Takes the front pair from both pools; the colour pushed to
                                // mPickedColor here is the one the trend observer uses for the
                                // line that loadTrend returns.
                                item.colorFilter = availableFilters.first()
                                availableFilters.remove(item.colorFilter!!)
                                item.color = availableColors.first()
                                availableColors.remove(item.color!!)
                                mPickedColor.add(item.color!!)
                                // Only the ids the row has are sent; a row keyed by shop sends
                                // shops and leaves areas and users null.
                                val areaIds = if (item.areaId == null) {
                                    null
                                } else {
                                    arrayListOf(item.areaId!!)
                                }
                                val userIds = if (item.userId == null) {
                                    null
                                } else {
                                    arrayListOf(item.userId!!)
                                }
                                val shopIds = if (item.shopId == null) {
                                    null
                                } else {
                                    arrayListOf(item.shopId!!)
                                }
                                infoViewModel.loadTrend(
                                    SevenDayTrendsModel.SubmitModel(
                                        areas = areaIds,
                                        users = userIds,
                                        shops = shopIds,
                                        currentDate = currentDate,
                                        shopId = item.shopId,
                                        userId = item.userId,
                                        areaId = item.areaId
                                    )
                                )
                            }
                        }
                        // The flag flips only after the pools have changed; the rebind then paints
                        // the row with its new filter or with gray.
                        item.isChoose = !item.isChoose
                        mLastAdapterManager.notifyItemChanged(holder.layoutPosition)
                    })
                    holder.binding.ivGotoDetail.visibility =
                        if (gotoListType == 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    holder.binding.ivGotoDetail.setOnClickListener {
                        // Opens this activity again one level down. The list type is gotoListType,
                        // RR_ID is the area id for 3 or the shop id for 4, and the title is the
                        // area name or else the shop name.
                        ARouter.getInstance().build("/selravia/daily_rr_act")
                            .withInt("list_type", gotoListType)
                            .withLong(
                                "RR_ID",
                                when (gotoListType) {
                                    3 -> {
                                        item.areaId!!
                                    }
                                    4 -> {
                                        item.shopId!!
                                    }
                                    else -> 0L
                                }
                            )
                            .withString(
                                "RR_TITLE",
                                item.areaName ?: item.shopName
                            )
                            .navigation()
                    }
                })
            .registerType(RCLDividerItem::class.java,
                    com.github.nitrico.lastadapter.Type<DividerBinding>(R.layout.rcl_item_divider)
                    .onBind { holder ->
                        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(1f)
                        )
                        // The full-width divider is 1 dp high, inset 1 dp on the left and 7 dp on
                        // the right.
                        params.setMargins(DensityUtils.dp2px(1f), 0, DensityUtils.dp2px(7f), 0)
                        holder.binding.root.layoutParams = params
                    }
            )
    }

    /**
     * Toggles a row's detail table. The first expansion requests the table; later expansions reuse
     * item.cells. Expanding also brings the row's chart line forward.
     */
    private fun onScreenshotRow(
        holder: Holder<AreaAverageActionItemBinding>,
        item: AreaAverageActionListItem
    ) {
        holder.binding.ivCheckDetail.isSelected = !holder.binding.ivCheckDetail.isSelected
        // Stored on the item so a recycled view shows the same state when it is rebound.
        item.isCheckDetail = holder.binding.ivCheckDetail.isSelected
        holder.binding.llTable.visibility = if (holder.binding.ivCheckDetail.isSelected) View.VISIBLE else View.GONE
        if (holder.binding.ivCheckDetail.isSelected) {
            // The table is fetched once; its cells stay cached on the item afterwards.
            if (item.cells.size <= 0) {
                val area = item.areaId
                val user = item.userId
                val shop = item.shopId
                infoViewModel.loadTable(
                    SevenDayTrendsModel.SubmitModel(
                        currentDate = currentDate,
                        shopId = shop,
                        userId = user,
                        areaId = area
                    )
                )
                // Only one table observer exists at a time, so the latest expanded row replaces
                // any earlier row still waiting.
                infoViewModel.tableLiveData.removeObservers(this)
                // A reply is applied only if its id matches one of this row's ids, so a late reply
                // meant for another row is ignored.
                infoViewModel.tableLiveData.observe(this, Observer { tableData ->
                    if (tableData != null && (
                        tableData.id == item.areaId ||
                        tableData.id == item.userId ||
                        tableData.id == item.shopId)
                    ) {
                        item.cells.clear()
                        item.cells.addAll(tableData.t)
                        holder.binding.table.initTable(tableColumns)
                        holder.binding.table.setData(item.cells)
                        // Rebinds the row so it shows the filled table.
                        mLastAdapterManager.notifyItemChanged(holder.layoutPosition)
                    }
                })
            }
            // If the row already has a chart line, expanding brings that line forward.
            item.set?.apply {
                MPChartHelper.highlightDataSet(
                    this,
                    lc_cubic
                )
            }
        }
    }

    // 处理加载出来的数据
    private fun setDataLoadedBindings(detail: TrendDetail) {
        // For a day change (loadType 1), each new row inherits isChoose, colour, filter and chart
        // line from the old row with the same non-null area, user or shop id. Selections therefore
        // survive the reload without taking new colours.
        detail.listModel?.areaAverageActionList?.forEachIndexed { index, item ->
            if (detail.loadType == 1) {
                items.forEach continuing@{ oldItem ->
                    if (oldItem !is AreaAverageActionListItem) {
                        return@continuing
                    }
                    if (
                        oldItem.areaId != null && oldItem.areaId == item.areaId ||
                        oldItem.userId != null && oldItem.userId == item.userId ||
                        oldItem.shopId != null && oldItem.shopId == item.shopId
                    ) {
                        item.isChoose = oldItem.isChoose
                        item.colorFilter = oldItem.colorFilter
                        item.color = oldItem.color
                        item.set = oldItem.set
                    }
                }
            }
        }
        // Old rows are cleared only after their state has been copied.
        items.clear()
        detail.listModel?.areaAverageActionList?.forEachIndexed { index, item ->
            item.rankNUm = index + 1
            // Bar width uses the rounded average as a percent, e.g. 67.6 becomes 68.
            item.layoutParam = RelativeLayout.LayoutParams(
                barWidth(
                    item.average.roundToInt()
                ),
                DensityUtils.dp2px(22f)
            )
            // Chosen rows still without a colour take the next pair in list order, which is the
            // order in which applyDetailTrends later reads mPickedColor.
            if (item.isChoose && item.colorFilter == null) {
                item.colorFilter = availableFilters.first()
                availableFilters.remove(item.colorFilter!!)
                item.color = availableColors.first()
                availableColors.remove(item.color!!)
                mPickedColor.add(item.color!!)
            }
            items.add(item)
            items.add(RCLDividerItem())
        }
        mLastAdapterManager.notifyDataChange(items)
        // The list returns to the top after each reload.
        rx_list.scrollToPosition(0)
    }

    // 按百分比计算条形宽度
    private fun barWidth(percent: Int): Int {
        // Scales the screen width minus 115 dp by percent and adds 22 dp. For example, with
        // getScreenWidth 1080, dp2px(115f) 345 and dp2px(22f) 66, a percent of 50 gives (1080 -
        // 345) / 100 * 50 = 367.5, truncated to 367, plus 66 = 433; a percent of 0 still leaves
        // the 22 dp stub.
        return ((com.wanglu.lib.Utils.getScreenWidth(this) - DensityUtils.dp2px(115f)) / 100.0f * percent).toInt() +
            DensityUtils.dp2px(22f)
    }

    // 部门日报：初始化顶部部门切换
    private fun loadDepartments() {
        // Department mode fetches the department list, shows the first department as title and
        // dropdown label, points the repository at it and loads its report. Choosing another
        // department from the dropdown repeats this with loadType 2.
        RetrofitClient.getInstance()
            .dptList()
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ErrorObserver<RRDPLIST>(this) {
                override fun onNext(t: RRDPLIST) {
                    super.onNext(t)
                    // An empty list leaves the screen without any report load.
                    if (t.dptOuts.isNotEmpty()) {
                        val firstItem = t.dptOuts[0]
                        toolbar.setTitle(firstItem.dptName)
                        toolbar.setRightText(firstItem.dptName)
                        toolbar
                            .mTvRight
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                resources.getDrawable(R.drawable.arrow_down),
                                null
                            )
                        // The cast holds because listType 2 builds a
                        // DepartmentReportInfoRepository in onCreate.
                        with(infoRepository as DepartmentReportInfoRepository) {
                            setShopId(firstItem.dptId)
                            val charSequenceList = arrayListOf<CharSequence>()
                            t.dptOuts.forEach {
                                charSequenceList.add(it.dptName.toLabel())
                            }
                            val dropdownPopup = DropdownPopup(
                                charSequenceList
                            )
                            toolbar.setRightOnClickListener(
                                View.OnClickListener {
                                    dropdownPopup.show(
                                        toolbar.mTvRight,
                                        object : DropdownPopup.OnItemSelectedListener {
                                            override fun onItemSelected(pos: Int) {
                                                val out = t.dptOuts[pos]
                                                setShopId(out.dptId)
                                                toolbar.setTitle(out.dptName)
                                                toolbar.setRightText(out.dptName)
                                                // Clearing the day and passing loadType 2 makes the
                                                // observer reset the colour pools and the chart for
                                                // the new department.
                                                currentDate = ""
                                                infoViewModel.loadDetail(
                                                    SevenDayTrendsModel.SubmitModel(
                                                        currentDate = currentDate
                                                    ),
                                                    2
                                                )
                                            }
                                        }
                                    )
                                }
                            )
                        }
                        // Loads the first department's report for currentDate.
                        infoViewModel.loadDetail(
                            SevenDayTrendsModel.SubmitModel(
                                currentDate = currentDate
                            )
                        )
                    }
                }
            })
    }

    // 观察日报信息
    private fun observeViewModel() {
        // Full loads (any loadType other than 1) rebuild the header, title, day tabs and chart; a
        // day change keeps those and refreshes only the list. loadType 2 first empties the chart
        // and refills both pools.
        infoViewModel.detailLiveData.observe(this, Observer { detail: TrendDetail? ->
            if (detail == null) {
                return@Observer
            }
            if (detail.loadType == 2) {
                availableFilters.clear()
                availableFilters.addAll(filters)
                availableColors.clear()
                availableColors.addAll(colors)
                mPickedColor.clear()
                lc_cubic.data.clearValues()
            }
            if (detail.loadType != 1) {
                binding.header = detail.header
                if (listType != 2) {
                    // Department mode keeps the department name set by loadDepartments as the
                    // title; otherwise a routed RR_TITLE takes precedence over the header title.
                    toolbar.setTitle(if (TextUtils.isEmpty(rrTitle)) detail.header!!.title else rrTitle)
                }
                // The header's date becomes the working day.
                currentDate = detail.header!!.date.toString()
                bottomBar.clearTabs()
                mDays.clear()
                // Seven tabs, from seven days before the server timestamp to the day before it,
                // each labelled MM.dd.
                for (i in -7..-1) {
                    val dayInWeek: String =
                        ServerDateUtil.getInstance().timestamp?.let { DateUtils.addDays(it, "MM.dd", i) }
                            ?: ""
                    // Tab day in server form: when currentDate has the yyyy-MM-dd form, its first
                    // five characters are the year and a dash, joined to the tab's MM.dd turned
                    // into MM-dd.
                    mDays.add(
                        currentDate.subSequence(
                            0,
                            5
                        ).toString() + dayInWeek.replace(
                            ".",
                            "-"
                        )
                    )
                    bottomBar.addTab(DatePickTab(this, dayInWeek))
                }
                // The last tab, the day before the server date, is selected to match the default
                // currentDate set in onCreate.
                bottomBar.currentItem = bottomBar.itemCount - 1
                bottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
                    override fun onTabSelected(position: Int, prePosition: Int) {
                        // A tab switch reloads the list for that day with loadType 1 and moves the
                        // chart highlight to the same x position.
                        currentDate = mDays[position]
                        infoViewModel.loadDetail(
                            SevenDayTrendsModel.SubmitModel(
                                currentDate = currentDate
                            ),
                            1
                        )
                        lc_cubic.highlightValue(position.toFloat(), 0)
                    }

                    override fun onTabUnselected(position: Int) {}
                    override fun onTabReselected(position: Int) {}
                })
            }
            setDataLoadedBindings(detail)
            applyDetailTrends(detail)
        })
        // Trend for a newly selected row: each returned series is drawn in the last colour in
        // mPickedColor, then linked to the row holding that colour so deselecting the row can
        // remove it.
        infoViewModel.trendLiveData.observe(this, Observer { model: SevenDayTrendsModel? ->
            if (model != null) {
                model.sevenDayTrends?.forEach { trendsItem ->
                    val color = mPickedColor.last()
                    val trendLine = TrendLine(ArrayList(), color)
                    trendsItem.sevenDayTrends?.forEachIndexed { index, sevenDayTrend ->
                        val rrTrend = trendPoint(sevenDayTrend, color)
                        // index carries listType into the point; x is the point's position in the
                        // series and y is its average.
                        rrTrend.index = listType
                        rrTrend.x = index.toFloat()
                        rrTrend.y = sevenDayTrend.average
                        trendLine.points.add(rrTrend)
                    }
                    if (trendLine.points.size > 0) {
                        val set = MPChartHelper.createLineDataSet(lc_cubic, trendLine)
                        MPChartHelper.highlightDataSet(set, lc_cubic)
                        // Highlights the current tab's day on the new line.
                        lc_cubic.highlightValue(
                            bottomBar.currentItemPosition.toFloat(),
                            lc_cubic.data.getIndexOfDataSet(set)
                        )
                        items.forEach { item ->
                            if (item is AreaAverageActionListItem) {
                                if (item.color == set.color) {
                                    item.set = set
                                }
                            }
                        }
                    }
                }
                // A missing or empty trend list shows a toast, and the row stays selected.
                if (model.sevenDayTrends == null || model.sevenDayTrends?.isEmpty() == true) {
                    Toast.makeText(this, getString(R.string.no_seven_day_trend_data), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Rebuilds lc_cubic on full loads with one line per returned trend, coloured by mPickedColor
     * at the same index. This assumes trends come back in the order in which the chosen rows took
     * their colours.
     */
    private fun applyDetailTrends(detail: TrendDetail) {
        if (detail.loadType != 1) {
            val trendLines = arrayListOf<TrendLine>()
            detail.trendModel?.sevenDayTrends?.forEachIndexed { index, item ->
                val color = mPickedColor[index]
                val trendLine = TrendLine(ArrayList(), color)
                item.sevenDayTrends?.forEachIndexed { trendIndex, sevenDayTrend ->
                    val rrTrend = trendPoint(sevenDayTrend, color)
                    rrTrend.index = listType
                    rrTrend.x = trendIndex.toFloat()
                    rrTrend.y = sevenDayTrend.average
                    trendLine.points.add(rrTrend)
                }
                trendLines.add(trendLine)
            }
            lc_cubic.visibility = View.VISIBLE
            MPChartHelper.styleColorBarChart(lc_cubic, 40f)
            // Tapping a point on a different day reloads the list for that day and moves the tab;
            // in every case the tapped line is brought forward.
            val sets = MPChartHelper.setRRChartData(lc_cubic, listType, trendLines) { position, dataSetIndex ->
                if (position != bottomBar.currentItemPosition) {
                    currentDate = mDays[position]
                    infoViewModel.loadDetail(
                        SevenDayTrendsModel.SubmitModel(
                            currentDate = currentDate
                        ),
                        1
                    )
                    bottomBar.currentItem = position
                    lc_cubic.highlightValue(bottomBar.currentItemPosition.toFloat(), dataSetIndex)
                }
                val set = lc_cubic.data.getDataSetByIndex(dataSetIndex) as LineDataSet
                MPChartHelper.highlightDataSet(set, lc_cubic)
            }
            // Each created set is linked back to the row with the matching colour, so deselecting
            // that row can remove it.
            sets?.forEach { set ->
                detail.listModel?.areaAverageActionList?.forEach { item ->
                    if (item.color != null && item.color == set.color) {
                        item.set = set as LineDataSet
                    }
                }
            }
            // Sets the initial highlight at the current tab's day on the first line.
            lc_cubic.highlightValue(bottomBar.currentItemPosition.toFloat(), 0)
        }
    }

    // 根据 listType 生成趋势点
    private fun trendPoint(
        stp: SevenDayTrend,
        color: Int
    ): TrendPoint {
        // Builds tooltip lines by listType. Every type gets the name, the day and execution text.
        // Type 1 adds the store count and today's rank, and type 3 adds district and total
        // ranking. Types 2 and 4, and any other value, use a department or store ranking label. A
        // missing number or rank prints as empty.
        return when (listType) {
            1 -> {
                TrendPoint(
                    stp.name,
                    stp.day,
                    getString(R.string.n_of_Store, stp.numbers ?: ""),
                    getString(
                        R.string.execution_f,
                        stp.average.stripTrailingZeros()
                    ),
                    getString(
                        R.string.today_s_ranking,
                        stp.ranks ?: ""
                    ),
                    null,
                    color
                )
            }
            2 -> {
                TrendPoint(
                    stp.name,
                    stp.day,
                    null,
                    getString(
                        R.string.execution_f,
                        stp.average.stripTrailingZeros()
                    ),
                    getString(
                        R.string.department_internal_ranking,
                        stp.ranks ?: ""
                    ),
                    null,
                    color
                )
            }
            // Here numbers feeds the total ranking rather than a store count.
            3 -> {
                TrendPoint(
                    stp.name,
                    stp.day,
                    null,
                    getString(
                        R.string.execution_f,
                        stp.average.stripTrailingZeros()
                    ),
                    getString(
                        R.string.district_ranking_f,
                        stp.ranks ?: ""
                    ),
                    getString(
                        R.string.total_ranking_f,
                        stp.numbers ?: ""
                    ),
                    color
                )
            }
            4 -> {
                TrendPoint(
                    stp.name,
                    stp.day,
                    null,
                    getString(
                        R.string.execution_f,
                        stp.average.stripTrailingZeros()
                    ),
                    getString(
                        R.string.ranking_within_store,
                        stp.ranks ?: ""
                    ),
                    null,
                    color
                )
            }
            else -> {
                TrendPoint(
                    stp.name,
                    stp.day,
                    null,
                    getString(
                        R.string.execution_f,
                        stp.average.stripTrailingZeros()
                    ),
                    getString(
                        R.string.department_internal_ranking,
                        stp.ranks ?: ""
                    ),
                    null,
                    color
                )
            }
        }
    }

    /**
     * Call order matters: inject fills listType, rrId and rrTitle before the repository is chosen,
     * grayColor is read before initView, and initView sets up the adapter before observeViewModel
     * can deliver data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_regional_report)
        initStatusBar(this)
        // Attached early because currentDate and the day tabs are derived from its timestamp.
        ServerDateUtil.getInstance().attach(this)
        ARouter.getInstance().inject(this)
        infoRepository = when (listType) {
            1 -> {
                gotoListType = 3;tableColumns = 5
                RegionalReportInfoRepository()
            }
            2 -> {tableColumns = 4
                DepartmentReportInfoRepository(listType = listType)
            }
            3 -> {
                gotoListType = 4;tableColumns = 4
                RegionalDetailInfoRepository(rrId)
            }
            4 -> {tableColumns = 4
                DepartmentReportInfoRepository(rrId, listType)
            }
            else -> {tableColumns = 4
                DepartmentReportInfoRepository(listType = listType)
            }
        }
        // The default day is the server timestamp minus one day in yyyy-MM-dd; without a timestamp
        // it stays empty.
        ServerDateUtil.getInstance().timestamp?.let {
            currentDate =
                DateUtils.addDays(it, "yyyy-MM-dd", -1)
        }
        grayColor = resources.getColor(R.color.text_gray)
        viewModelFactory =
            TrendViewModelFactory(
                infoRepository,
                this
            )
        // Built for this screen alone, since it holds this activity: one kept over a rotation
        // would load through the destroyed screen.
        infoViewModel = viewModelFactory.create(InfoViewModel::class.java)
        initView()
        observeViewModel()
        // Department mode waits for the department list; other types load the report straight
        // away.
        when (listType) {
            2 -> {
                loadDepartments()
            } else -> {
                infoViewModel.loadDetail(
                    SevenDayTrendsModel.SubmitModel(currentDate = currentDate)
                )
            }
        }
    }
}
