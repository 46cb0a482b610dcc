/*
 * Shows one month's store inspection plan for one department: a table of plan counts that can be
 * collapsed, a tab bar that filters by status, and one card per form. On start, loadBrandsAndDepts
 * loads brands and departments and picks the first department, then chains buildPlanCountRequest.
 * That request fetches the counts and the forms and rebuilds the shared items list that
 * LastAdapter draws. tableItems and formsByStatus are rebuilt on each load; the collapse toggle
 * reads tableItems and filterByTab reads formsByStatus. Pull-to-refresh, picking a department,
 * picking a month and EventBus events all reload through loadPlanCounts or loadBrandsAndDepts.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.FormListBaseBinding
import com.selravia.business_manager.databinding.FormListItemBinding
import com.selravia.business_manager.databinding.PlanCountListItemBinding
import com.selravia.business_manager.databinding.SegmentTabSwitchBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.models.BrandListModel
import com.selravia.outman.models.FormListItemData
import com.selravia.outman.models.PSPCountData
import com.selravia.outman.models.PlanCountDPItem
import com.selravia.outman.models.PlanCountListItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DropdownPopup
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.fragment_plan_patrol_shop.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

/*
* 巡店计划
* */
@Route(path = "/selravia/psp_activity")
class PatrolShopPlanActivity : BaseActivity() {
    /**
     * The one list the adapter draws; each element's type picks its layout: a String for the table
     * header, PlanCountListItem for table rows, a Boolean for the filter bar and FormListItemData
     * for form cards.
     */
    private lateinit var items: ArrayList<Any>
    /**
     * Holds the header string and table rows from the last load, so the collapse toggle can remove
     * them from items and insert them again.
     */
    private lateinit var tableItems: ArrayList<Any>
    private lateinit var lastAdapter: LastAdapter
    /**
     * The department used for requests and passed to the add screen; it stays null until a
     * department list with at least one entry has loaded.
     */
    private var selectedDpItem: PlanCountDPItem? = null
    /**
     * The selected tab; filterByTab applies it again after every reload, so the filter survives a
     * refresh.
     */
    private var tabIndex = 0
    private var selectedMonth = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM")
    /**
     * Forms grouped by their status, which may be null; filled on each load and read by
     * filterByTab.
     */
    private val formsByStatus = HashMap<Int?, ArrayList<FormListItemData>>()
    /**
     * Whether the table is expanded; read when items is rebuilt and when the filter bar binds.
     */
    private var pickUpOpen = true

    /**
     * Wires the toolbar, month picker and pull-to-refresh, and builds the adapter over items, so
     * items must already be assigned.
     */
    private fun initView() {
        toolbar.setTitle(getString(R.string.Store_inspection_plan))
        toolbar.setLeftOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                finish()
            }
        })

        toolbar.setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // Opens the add-plan screen with the current department id, or null if no
                // department has loaded.
                this@PatrolShopPlanActivity.startActivity<AddPatrolShopPlanActivity>(
                        "dptId" to selectedDpItem?.relateDptId)
            }
        })
        iv_empty.visibility = View.GONE
        // A month change reloads departments as well, which resets the selection to the first
        // department before the counts load.
        month_year.setMonthClickListener {
            selectedMonth = it.date
            loadBrandsAndDepts()
        }

        swiperefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh reloads only the counts and forms for the current month and
                // department.
                loadPlanCounts()
            }
        })

        rlv_list.apply {
            layoutManager = LinearLayoutManager(this@PatrolShopPlanActivity)

            // 9 is the data binding variable id the items are bound to
            lastAdapter = LastAdapter(items, 9, false)
                    .map(String::class.java, Type<ViewDataBinding>(R.layout.table_psp_header_item))
                    .map(PlanCountListItem::class.java, Type<PlanCountListItemBinding>(R.layout.table_psp_item)
                            .onBind {
                                // Rows with rowType 1 get the middle background; any other value,
                                // including the 2 that buildPlanCountRequest sets on the first
                                // row, gets the bottom background.
                                if (it.binding.item?.rowType == 1) {
                                    it.binding.llRow.background = this@PatrolShopPlanActivity
                                            .resources.getDrawable(R.drawable.psp_table_mid)
                                } else {
                                    it.binding.llRow.background = this@PatrolShopPlanActivity
                                            .resources.getDrawable(R.drawable.psp_table_bottom)
                                }
                            })
                    .map(Boolean::class.javaObjectType, Type<SegmentTabSwitchBinding>(R.layout.layout_filter_ps_plan).onBind { holder ->

                        holder.binding.tabLayout.setTabData(
                                arrayOf(
                                        getString(R.string.all),
                                        getString(R.string.plan),
                                        getString(R.string.inspecting),
                                        getString(R.string.completed)))

                        val tabListener = object : OnTabSelectListener {
                            override fun onTabReselect(position: Int) {
                            }

                            // Changing tabs refilters the cards already loaded; no network call is
                            // made.
                            override fun onTabSelect(position: Int) {
                                tabIndex = position
                                filterByTab(position)
                                lastAdapter.notifyDataSetChanged()
                            }
                        }

                        holder.binding.tabLayout.setOnTabSelectListener(tabListener)
                        // A selected arrow means the table is collapsed.
                        holder.binding.ivPickUp.isSelected = !pickUpOpen
                        holder.binding.ivPickUp.setOnClickListener {
                            // The flag at this row is replaced before table rows are removed or
                            // inserted, because layoutPosition is only valid for the list as it
                            // was. Table rows sit before the filter bar, so its index shifts, and
                            // notifyDataSetChanged covers both changes.
                            if (holder.binding.selectedFlag == true) {
                                items[holder.layoutPosition] = false

                                // collapse table view
                                items.removeAll(tableItems)
                                holder.binding.ivPickUp.isSelected = true
                            } else {
                                items[holder.layoutPosition] = true

                                // expand table view
                                items.addAll(0, tableItems)
                                holder.binding.ivPickUp.isSelected = false
                            }


                            // The expanded state comes from the arrow state, so the next reload
                            // keeps the user's choice.
                            this@PatrolShopPlanActivity.pickUpOpen = !holder.binding.ivPickUp.isSelected

                            lastAdapter.notifyDataSetChanged()
                        }

                    }).map(FormListItemData::class.java, Type<FormListItemBinding>(R.layout.psp_list_card)
                        .onBind { holder ->
                            val data = holder.binding.model

                            // Statuses 1 to 4 each pick their own drawable; any other status, or
                            // null, clears the background.
                            holder.binding.setBackground ( when (data?.status) {
                                1 -> this@PatrolShopPlanActivity.resources.getDrawable(R.mipmap.ic_psp_predict)

                                2 -> this@PatrolShopPlanActivity.resources.getDrawable(R.mipmap.ic_psping)

                                3 -> this@PatrolShopPlanActivity.resources.getDrawable(R.mipmap.ic_psp_completed)

                                4 -> this@PatrolShopPlanActivity.resources.getDrawable(R.mipmap.ic_psp_overdue)

                                else -> null
                            })

                            // Tapping a card opens the detail screen with the plan id and status.
                            holder.binding.root.setOnClickListener {
                                this@PatrolShopPlanActivity.startActivity<PatrolShopDetailActivity>(
                                        "planId" to data?.id, "status" to data?.status)
                            }

                            // Bound views are recycled, so rows from an earlier form are cleared
                            // before one inflated row is added per entry in formList.
                            holder.binding.container.removeAllViews()

                            data?.formList?.let { it ->
                                it.forEach {
                                    val itemCheckItemBinding = DataBindingUtil.inflate<FormListBaseBinding>(
                                            LayoutInflater.from(this@PatrolShopPlanActivity),
                                            R.layout.item_check_item,
                                            holder.binding.container,
                                            false)
                                    itemCheckItemBinding.formListItem = it
                                    holder.binding.container.addView(itemCheckItemBinding.root)
                                }
                            }

                        })
                    .into(rlv_list)
        }
    }

    /**
     * Reruns the combined request; a true result redraws the list, and the refresh spinner stops
     * on both success and error.
     */
    private fun loadPlanCounts() {
        buildPlanCountRequest()
                .subscribe(object : ErrorObserver<Boolean>(this) {
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        if (t) {
                            lastAdapter.notifyDataSetChanged()
                        }
                        swiperefresh.isRefreshing = false
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        swiperefresh.isRefreshing = false
                    }
                })
    }

    /**
     * Loads brands and departments together, fills the header labels, then chains the count
     * request so it uses the department just chosen.
     */
    private fun loadBrandsAndDepts() {
        Observable.zip(
                RetrofitClient.apiService.brandList().compose(RxSchedulers.rxSchedulerHelper()),
                RetrofitClient.apiService.deptList().compose(RxSchedulers.rxSchedulerHelper()),
                BiFunction<BrandListModel, List<PlanCountDPItem>, Boolean> { brands, dpItems ->

                    if ((brands.userBrandOuts?.size ?: 0) >= 1) {
                        // Brand names are joined with "、" and substring drops the trailing
                        // separator; for brands A and B the builder holds "A、B、" and the label
                        // gets "A、B". This only runs when there is at least one brand.
                        val sb = StringBuilder()
                        brands.userBrandOuts?.forEach {
                            sb.append(it.brandName)
                            sb.append("、")
                        }
                        tv_brand.text = getString(R.string.brand_f, sb.substring(0, sb.length - 1))
                    }

                    // The first department becomes the selection and fills both labels.
                    if (!dpItems.isEmpty()) {
                        selectedDpItem = dpItems[0]
                        tv_dimension.text = getString(R.string.department_f, selectedDpItem?.dptName)
                        tv_dimension1.text = getString(R.string.department_f, selectedDpItem?.dptName)
                    }

                    // With more than one department, the dropdown label is shown and wired;
                    // otherwise the plain label is shown.
                    if (dpItems.size > 1) {
                        showDeptHeaderList(dpItems)
                        tv_dimension1.visibility = View.VISIBLE
                        tv_dimension.visibility = View.GONE
                    } else {
                        tv_dimension1.visibility = View.GONE
                        tv_dimension.visibility = View.VISIBLE
                    }
                    true
                })
                .flatMap { buildPlanCountRequest() }
                .subscribe(object : ErrorObserver<Boolean>(this) {
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        if (t) {
                            lastAdapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    /**
     * Builds a request for counts and forms for the selected month and department; its zipper
     * rebuilds items, tableItems and formsByStatus, and it emits true.
     */
    private fun buildPlanCountRequest(): Observable<Boolean> {
        val submitModel = DPSubmitModel(
                selectedMonth,
                selectedDpItem?.relateDptId
        )
        // A failed count call is replaced by an empty PSPCountData, so forms still show. Form list
        // errors are not caught here, so they fail the zip and reach the observer's onError.
        return Observable.zip(
                RetrofitClient.apiService.planCount(submitModel)
                        .compose(RxSchedulers.rxSchedulerHelper())
                        .onErrorReturn(PlanCountErrorFallback),
                RetrofitClient.apiService.formList(hashMapOf(
                        "planDate" to this.selectedMonth,
                        "relateDptId" to selectedDpItem?.relateDptId.toString()
                )).compose(RxSchedulers.rxSchedulerHelper()),
                BiFunction<PSPCountData, ArrayList<FormListItemData>, Boolean> { planCount, formList ->
                    items.clear()
                    tableItems.clear()
                    formsByStatus.clear()
                    tableItems.add("title")


                    planCount.planCountList?.let {
                        if (!it.isEmpty()) {
                            // Marks the first count row with rowType 2, which the row binder draws
                            // with the bottom background.
                            it.first().rowType = 2
                            tableItems.addAll(it)
                        }
                    }

                    // The table goes into items only when expanded, but tableItems always keeps it
                    // for a later toggle.
                    if (this.pickUpOpen) items.addAll(tableItems)
                    items.add(this.pickUpOpen)

                    val size = formList.size

                    // group the forms by status
                    for (i in (size - 1) downTo 0) {
                        val temp = formList[i]
                        if (formsByStatus.containsKey(temp.status)) {
                            formsByStatus[temp.status]?.add(temp)
                        } else {
                            val list = arrayListOf<FormListItemData>()
                            list.add(temp)
                            formsByStatus[temp.status] = list
                        }
                    }
                    // All forms are added, then filterByTab removes them again and adds back only
                    // the groups for the current tab.
                    items.addAll(formList)
                    filterByTab(tabIndex)
                    true
                })
                .compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * Builds a dropdown of department names; choosing one switches the department and reloads the
     * counts.
     */
    private fun showDeptHeaderList(list: List<PlanCountDPItem>) {
        val items = arrayListOf<CharSequence>()

        list.forEach { it ->
            items.add(it.dptName.createColoredText())
        }

        val helper = DropdownPopup(items)

        if (list.size > 1) {
            tv_dimension1.setOnClickListener {
                helper.show(tv_dimension1, object : DropdownPopup.OnItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        // Brands and departments are not reloaded here; only the counts and forms
                        // for the new department are fetched.
                        selectedDpItem = list[position]
                        tv_dimension1.text = getString(R.string.department_f, selectedDpItem?.dptName)
                        loadPlanCounts()
                    }
                })
            }
        }
    }

    /**
     * Used by onErrorReturn so a failed count call yields empty data instead of an error.
     */
    private object PlanCountErrorFallback : Function<Throwable, PSPCountData> {
        override fun apply(it: Throwable): PSPCountData {
            return PSPCountData("", 0, null)
        }
    }

    /**
     * Removes every card, then adds them back by tab: tab 0 adds every group in HashMap key order,
     * and any other tab adds the group whose status equals the tab index. For example, tab 2 shows
     * status-2 forms, while status-4 forms appear only under tab 0. A tab with no group shows no
     * cards.
     */
    private fun filterByTab(tab: Int) {
        items.removeAll { it is FormListItemData }
        if (tab == 0) {
            for (key in formsByStatus.keys) {
                items.addAll(formsByStatus[key]!!)
            }
        } else {
            formsByStatus[tab]?.let {
                items.addAll(it)
            }
        }
    }

    /**
     * Both lists are assigned before initView, because the adapter is created over items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_plan_patrol_shop)
        applyStatusBarDefaultColor(this)
        // Registered here and unregistered in onDestroy, so the screen only reacts to events while
        // it is alive.
        EventBus.getDefault().register(this)
        items = ArrayList()
        tableItems = ArrayList()


        initView()
        loadBrandsAndDepts()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only a Pair whose first value is the update-arrange key reloads; any other Pair is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveChecklist(data: Pair<String, String>) {
        if (data.first == "EVENT_BUS_UPDATE_ARRANGE_LIST") {
            loadPlanCounts()
        }
    }

    /**
     * Reloads only for a Triple whose first value is the checklist-finished key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFinishedChecklist(data: Triple<String, String, String>) {
        if (data.first == "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED") {
            loadPlanCounts()
        }
    }

    /**
     * Any RefreshEvent reloads the counts and forms for the current month and department.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        loadPlanCounts()
    }
}
