package com.selravia.outman.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.MenuItemBaseBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.DisposeReportUpdateEvent
import com.selravia.outman.activity.LookDetailedListActivity
import com.selravia.outman.activity.ReportReadDetailedListActivity
import com.selravia.outman.activity.ReportReadListActivity
import com.selravia.outman.activity.TaskCheckDetailedListActivity
import com.selravia.outman.activity.TaskCheckedListActivity
import com.selravia.outman.activity.WorkingListActivity
import com.selravia.outman.activity.index_word_goal.IndexWorkGoalActivity
import com.selravia.outman.activity.msg_center.MessageCenterActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.AuditListDataItem
import com.selravia.outman.models.ExeDataItem
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexPlanItem
import com.selravia.outman.models.IndexSloganModel
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.LookCalculatorModel
import com.selravia.outman.models.MenuItem
import com.selravia.outman.models.MenulistData
import com.selravia.outman.models.ReportDataItem
import com.selravia.outman.models.UnreadMsg
import com.selravia.outman.models.UnreadMsgCountOut
import com.selravia.outman.models.report_form_list.UnHandleNumData
import com.selravia.outman.models.report_form_list.UnHandleNumSubmitModel
import com.selravia.outman.models.stripTrailingZeros
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.view.SloganDialog
import com.github.nitrico.lastadapter.Type
import com.luck.picture.lib.tools.ScreenUtils
import io.reactivex.Observable
import kotlinx.android.synthetic.main.index_fragment_first.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity

/**
 * 首页: the workbench shortcuts, then today's work, verify tasks, report review, news and work
 * goals, each under its title. A title opens the full list of its section; the list screens post
 * IndexRefreshEvent to reload their section here.
 */
class IndexFirstFragment : BaseFragment() {
    private lateinit var mLastAdapterManager: LastAdapterManager
    private val items = arrayListOf<Any>()

    // Rows of each section by IndexRefreshEvent type; 0 is the shortcut menu.
    private val sections = sortedMapOf<Int, List<Any>>()

    // What a tap on a section title does.
    private val titleActions = HashMap<IndexTitle, () -> Unit>()

    private var menulistData: MenulistData? = null
    private var sloganShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.index_fragment_first, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered before the first load; the sticky UnreadMsg is delivered at once.
        EventBus.getDefault().register(this)
        initView()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Messages read in the message centre change the count.
        loadUnreadMsg()
        // The shortcut editor takes the sticky menu list away; it is there again for its next opening.
        menulistData?.let { EventBus.getDefault().postSticky(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        toolbar.setTitle(getString(R.string.main_page))
        toolbar.setLeftInVisible()
        toolbar.setRightText(getString(R.string.message))
        toolbar.setRightOnClickListener {
            startActivity<MessageCenterActivity>()
        }
        swiperefresh.setOnRefreshListener { loadData() }

        // Shortcut cells take one of four columns; every other row the whole width. The cell layout
        // binds its menu item as variable 3, as the workbench grid does.
        val layoutManager = GridLayoutManager(requireContext(), 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (mLastAdapterManager.items.getOrNull(position) is MenuItem) 1 else 4
        }
        mLastAdapterManager = LastAdapterManager(rlv_list, layoutManager)
        mLastAdapterManager
            .registerType(IndexTitle::class.java, Type<ViewDataBinding>(R.layout.item_index_title).onBind { holder ->
                val title = mLastAdapterManager.items[holder.adapterPosition] as IndexTitle
                holder.binding.root.setOnClickListener { titleActions[title]?.invoke() }
            })
            .registerType(IndexDividerItem::class.java, Type<ViewDataBinding>(R.layout.index_item_divider))
            .registerType(MenuItem::class.java, Type<MenuItemBaseBinding>(R.layout.item_work_bench_cell, 3).onCreate { holder ->
                // Square cells of a quarter of the width, the icon a third of the cell, as on the workbench.
                val cell = ScreenUtils.getScreenWidth(requireActivity()) / 4
                holder.binding.flRoot.layoutParams.apply { width = cell; height = cell }
                holder.binding.ivMenuIcon.layoutParams.apply { width = cell / 3; height = cell / 3 }
            }.onBind { holder ->
                val menu = mLastAdapterManager.items[holder.adapterPosition] as MenuItem
                holder.binding.cbJiaJian.visibility = View.GONE
                if (!TextUtils.isEmpty(menu.menuIcon)) {
                    Glide.with(this).load(menu.menuIcon).into(holder.binding.ivMenuIcon)
                }
                holder.binding.root.setOnClickListener { openMenu(menu) }
            })
            .registerType(ExeDataItem::class.java, Type<ViewDataBinding>(R.layout.index_item_card_exe).onBind { holder ->
                holder.binding.root.setOnClickListener { startActivity<WorkingListActivity>() }
            })
            .registerType(AuditListDataItem::class.java, Type<ViewDataBinding>(R.layout.index_item_card_audit).onBind { holder ->
                val item = mLastAdapterManager.items[holder.adapterPosition] as AuditListDataItem
                holder.binding.root.setOnClickListener {
                    startActivity<TaskCheckDetailedListActivity>("workConfigId" to item.workConfigId, "title" to item.workName)
                }
            })
            .registerType(ReportDataItem::class.java, Type<ViewDataBinding>(R.layout.index_item_card_report).onBind { holder ->
                val item = mLastAdapterManager.items[holder.adapterPosition] as ReportDataItem
                holder.binding.root.setOnClickListener {
                    // The detail screen sends this id as the report category's workConfigId.
                    startActivity<ReportReadDetailedListActivity>("unionCategoryId" to item.workConfigId, "title" to item.workName)
                }
            })
            .registerType(LookCalculatorModel::class.java, Type<ViewDataBinding>(R.layout.index_item_card_look).onBind { holder ->
                val item = mLastAdapterManager.items[holder.adapterPosition] as LookCalculatorModel
                holder.binding.root.setOnClickListener {
                    startActivity<LookDetailedListActivity>("unionType" to item.type, "title" to item.newsName)
                }
            })
            .registerType(IndexPlanItem::class.java, Type<ViewDataBinding>(R.layout.item_index_work_goal).onBind { holder ->
                holder.binding.root.setOnClickListener { startActivity<IndexWorkGoalActivity>() }
            })
    }

    private fun loadData() {
        loadMenu()
        for (type in 1..5) loadSection(type)
        loadSlogan()
        loadUnreadMsg()
    }

    /**
     * Shortcut menu: its title opens the shortcut editor, which reads the sticky MenulistData.
     */
    private fun loadMenu() {
        RetrofitClient.api.menulist().compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<MenulistData>() {
                override fun onNext(t: MenulistData) {
                    super.onNext(t)
                    menulistData = t
                    // The shortcut editor, opened from here or from the workbench, reads it sticky.
                    EventBus.getDefault().postSticky(t)
                    showMenu(t.appFastMenuOut ?: arrayListOf())
                    loadUnhandleNum()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    swiperefresh?.isRefreshing = false
                }
            })
    }

    private fun showMenu(menus: List<MenuItem>) {
        val title = IndexTitle(getString(R.string.shortcut_for_work_station), showMore = true)
        titleActions[title] = {
            menulistData?.let {
                EventBus.getDefault().postSticky(it)
                ARouter.getInstance().build("/selravia/edit_work_bench").navigation()
            }
        }
        sections[0] = listOf(title) + menus
        showSections()
    }

    /**
     * Counts of unhandled reports on the shortcuts of report modules (unionModule 3).
     */
    private fun loadUnhandleNum() {
        val menus = sections[0]?.filterIsInstance<MenuItem>() ?: return
        val ids = menus.filter { it.unionModule == 3 && it.unionMenuId > 0 }.map { it.unionMenuId }
        if (ids.isEmpty()) return
        RetrofitClient.api.unHandleNum(UnHandleNumSubmitModel(ids)).compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<List<UnHandleNumData>>() {
                override fun onNext(t: List<UnHandleNumData>) {
                    super.onNext(t)
                    t.forEach { data ->
                        menus.filter { it.unionMenuId == data.unionMenuId }.forEach { it.num = data.num }
                    }
                    mLastAdapterManager.notifyChanged()
                }
            })
    }

    /**
     * Loads one section: its title and its cards, or nothing when the server has none.
     */
    private fun loadSection(type: Int) {
        val api = RetrofitClient.api
        val rows: Observable<List<Any>> = when (type) {
            1 -> api.exeList().map<List<Any>> { it }
            2 -> api.auditList().map<List<Any>> { it }
            3 -> api.reportCalList().map<List<Any>> { it }
            4 -> api.calculator().map<List<Any>> { it }
            5 -> api.planList().map<List<Any>> { plan ->
                plan.planIndexList.forEachIndexed { index, item ->
                    item.rowNum = index + 1
                    item.todayFinishNumStr = item.finishNum.stripTrailingZeros().toString()
                    item.todayFinishNumOBFiled = ObservableField(item.todayFinishNumStr)
                }
                plan.planIndexList
            }
            else -> return
        }
        rows.compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<List<Any>>() {
                override fun onNext(t: List<Any>) {
                    super.onNext(t)
                    sections[type] = if (t.isEmpty()) emptyList() else listOf(sectionTitle(type)) + t
                    showSections()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    swiperefresh?.isRefreshing = false
                }
            })
    }

    private fun sectionTitle(type: Int): IndexTitle {
        val title = when (type) {
            1 -> getString(R.string.today_work)
            2 -> getString(R.string.verify_task)
            3 -> getString(R.string.report_review)
            4 -> getString(R.string.information)
            else -> getString(R.string.target_tasks)
        }
        val indexTitle = IndexTitle(title, showMore = type != 4)
        titleActions[indexTitle] = {
            when (type) {
                1 -> startActivity<WorkingListActivity>()
                2 -> startActivity<TaskCheckedListActivity>()
                3 -> startActivity<ReportReadListActivity>()
                5 -> startActivity<IndexWorkGoalActivity>()
            }
        }
        return indexTitle
    }

    /**
     * Sections in type order, a divider between two sections.
     */
    private fun showSections() {
        swiperefresh?.isRefreshing = false
        items.clear()
        sections.values.filter { it.isNotEmpty() }.forEach {
            if (items.isNotEmpty()) items.add(IndexDividerItem())
            items.addAll(it)
        }
        mLastAdapterManager.replaceData(items)
    }

    /**
     * The day's slogan opens once per fragment.
     */
    private fun loadSlogan() {
        if (sloganShown) return
        RetrofitClient.api.querySlogan().compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<IndexSloganModel>() {
                override fun onNext(t: IndexSloganModel) {
                    super.onNext(t)
                    if (t.slogan.isBlank() || activity == null || sloganShown) return
                    sloganShown = true
                    SloganDialog(requireActivity(), t).show()
                }
            })
    }

    /**
     * The count is posted sticky, so hasMessage gets it now and on the next registration.
     */
    private fun loadUnreadMsg() {
        RetrofitClient.api.hasUnreadMsg().compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<UnreadMsgCountOut>() {
                override fun onNext(t: UnreadMsgCountOut) {
                    super.onNext(t)
                    EventBus.getDefault().postSticky(UnreadMsg(t.unreadCount))
                }
            })
    }

    /**
     * Opens a shortcut as the workbench does: the route after "Android:", "route?n" with
     * list_type n; report-module menus get the menu item posted sticky first, for the screen to read.
     */
    private fun openMenu(menu: MenuItem) {
        val href = menu.menuHref
        if (!href.contains("Android:")) {
            Toast.makeText(requireActivity(), "暂未配置！", Toast.LENGTH_SHORT).show()
            return
        }
        val route = href.substring(href.indexOf("Android:") + "Android:".length)
        if (route.contains("?")) {
            val parts = route.split("?")
            ARouter.getInstance().build(parts[0]).withInt("list_type", parts[1].toInt()).navigation()
            return
        }
        if (route == "/selravia/edit_work_bench") {
            EventBus.getDefault().post(menu)
        } else if (menu.menuType == 2L || route in listOf("/selravia/ar_list_activity",
                "/selravia/PROJECT_MANAGER_ACT", "/selravia/suk_dc_activity")) {
            EventBus.getDefault().postSticky(menu)
        }
        ARouter.getInstance().build(route).navigation()
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun hasMessage(msg: UnreadMsg) {
        // Sticky events may arrive off the main thread; the toolbar is set on it.
        activity?.runOnUiThread {
            toolbar?.setRightText(if (msg.count > 0) "${getString(R.string.message)}(${msg.count})" else getString(R.string.message))
            toolbar?.setRightTextColor(if (msg.count > 0) Color.RED else resources.getColor(R.color.text_dark_main))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUpdate(event: DisposeReportUpdateEvent) {
        if (event.needUpdateUnhandleNum) loadUnhandleNum()
    }

    /**
     * The shortcut editor posts the saved shortcuts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backMenuListData(list: ArrayList<*>) {
        val menus = list.filterIsInstance<MenuItem>()
        menulistData?.appFastMenuOut = ArrayList(menus)
        showMenu(menus)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: IndexRefreshEvent) {
        loadSection(event.type)
    }

    companion object {
        fun newInstance(): IndexFirstFragment {
            val fragment = IndexFirstFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
