/*
 * Shows a paged, filterable monthly list of work items, with the list type picked by the routed
 * list_type extra. onCreate injects the extras, registers with EventBus and builds a request model
 * for the current month, then fetches categories. Only when those arrive does it build the adapter
 * and filter popups and start the first load. Each filter choice, month pick or RefreshEvent
 * changes the shared submitModel and calls loadList. loadList chooses an endpoint by listType and
 * merges each page into the items list behind the adapter. Opening an unread item marks it read
 * and posts a RefreshEvent, which reloads the list.
 */
package com.selravia.outman.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.AbstractAppTypeNewsBinding
import com.selravia.business_manager.databinding.AuditTaskItemBinding
import com.selravia.business_manager.databinding.TaskItemStatusBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.toSpannable
import com.selravia.outman.adapter.LastAdapterHelper
import com.selravia.outman.fragment.EnterpriseFragment
import com.selravia.outman.models.AppTypeNewsOutItem
import com.selravia.outman.models.AuditTaskItem
import com.selravia.outman.models.CategoryListItem
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.MyWorkItemList
import com.selravia.outman.models.WorkTaskItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DropdownPopup
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_my_work_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

@Route(path = "/selravia/my_working_list")
class MyWorkingListActivity : BaseActivity() {
    /**
     * Picks the toolbar title, the endpoint and the empty text. loadList handles only 1, 2, 3 and
     * 5; any other value throws inside the page stream and reaches onError.
     */
    @Autowired(name = "list_type")
    @JvmField var listType = 0
    /**
     * Sent to the server only for list type 5, and always passed on to the calendar picker.
     */
    @Autowired(name = "param_user_id")
    @JvmField var userId = 0L
    /**
     * The one mutable request shared by the filters, the month picker and paging; every loadList
     * request reads it.
     */
    private lateinit var submitModel: MyWorkListSubmitModel
    private lateinit var refreshHelper: RxRefreshLoadMore
    /**
     * The same list instance is handed to LastAdapter, so changes show up only after
     * notifyDataSetChanged.
     */
    private val items = ArrayList<Any>() // 数据源
    /**
     * Assigned in setupViews, once the category request has succeeded.
     */
    private var lastAdapter: LastAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_work_list)
        applyStatusBarDefaultColor(this)
        // Must run before listType or userId is read below, or both keep their defaults 0 and 0L.
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy; this lets refresh() receive RefreshEvent.
        EventBus.getDefault().register(this)
        LogUtils.log("ddd", listType.toString())
        // The current month in yyyy-MM form fills both months and submitEndTime1, so the first
        // load covers this month.
        val month = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM")
        submitModel = MyWorkListSubmitModel(
            months = month,
            submitEndTime1 = month
        )
        // The category filter is built from this response, so setupViews and the first loadList
        // run only in onNext, after a successful fetch.
        RetrofitClient.api.getCategoryList()
            .compose(RxSchedulers.io())
            .subscribe(object : ErrorObserver<List<CategoryListItem>>(this, false) {
                override fun onNext(t: List<CategoryListItem>) {
                    super.onNext(t)
                    setupViews(t)
                    loadList()
                }
            })
    }

    private fun setupViews(categories: List<CategoryListItem>) {
        // Any list type outside 1 to 5 gets an empty title.
        toolbar.setTitle(when (listType) {
            1 -> getString(R.string.task)
            2 -> getString(R.string.verify_task)
            3 -> getString(R.string.report_review)
            4 -> getString(R.string.my_report)
            5 -> getString(R.string.tasks_details)
            else -> ""
        })
        val resources = this.resources
        // Each Type pairs a row layout with its binding class; the map calls below tie each model
        // class to one of them.
        val taskCardBuilder = Type<TaskItemStatusBinding>(R.layout.item_task_card)
        val indexTitleBuilder = Type<ViewDataBinding>(R.layout.item_index_title)
        val auditCardBuilder = Type<AuditTaskItemBinding>(R.layout.item_audit_task_card)
        val newsCardBuilder = Type<AbstractAppTypeNewsBinding>(R.layout.item_look_type_news)
        // 1，配置RecyclerView
        rlv_work_list.layoutManager = LinearLayoutManager(this@MyWorkingListActivity)
        val builder = LastAdapter(items, 9, false) // 9 为条目绑定变量的 id
            .map(WorkTaskItem::class.java, taskCardBuilder.onBind {
                val item = it.binding.workTaskItem
                // This map is rebuilt on every bind and keyed by the same workType strings "1" to
                // "3" used below.
                it.binding.drawableMap = HashMap<String, Drawable>()
                    .apply {
                        this["1"] = resources.getDrawable(R.drawable.gradient_task_color)
                        this["2"] = resources.getDrawable(R.drawable.gradient_report_color)
                        this["3"] = resources.getDrawable(R.drawable.gradient_notice_color)
                    }

                // Besides choosing the right-hand icon, each branch writes workTypeStr into the
                // item itself. An unknown workType gets no icon and leaves workTypeStr unchanged.
                it.binding.drawableRight = when (item?.workType) {
                    "1" -> {
                        item.workTypeStr = getString(R.string.tasks)
                        resources.getDrawable(R.mipmap.renwu)
                    }
                    "2" -> {
                        item.workTypeStr = getString(R.string.report_out)
                        resources.getDrawable(R.mipmap.huibao)
                    }
                    "3" -> {
                        item.workTypeStr = getString(R.string.task_reminder)
                        resources.getDrawable(R.mipmap.tixing)
                    }
                    else -> null
                }
                // The badge key joins workType, workStatus and workResult. For example, type "1",
                // status 4 and result 1 give "141", a green qualified badge. A null item gives
                // "nullnullnull" and falls to else.
                val drawableStr = "${item?.workType}${item?.workStatus}${item?.workResult}"
                LogUtils.log("ddd",drawableStr)
                // Each listed code draws a coloured text badge; any other code falls back to the
                // R.mipmap.daitijiao image.
                it.binding.drawableLeft = when (drawableStr) {
                    "110","210","310" ->LastAdapterHelper.genTextDrawable(
                                              getString(R.string.to_be_submitted),ContextCompat.getColor(this@MyWorkingListActivity, R.color.blue_tab_select)
                                          )
                    "120","121","122" ->LastAdapterHelper.genTextDrawable(
                                              getString(R.string.to_be_verified),ContextCompat.getColor(this@MyWorkingListActivity, R.color.blue_tab_select)
                                          )

                    "130","230","330" ->LastAdapterHelper.genTextDrawable(
                                             getString(R.string.submission_overtime),ContextCompat.getColor(this@MyWorkingListActivity, R.color.progress_red)
                                          )
                    "141" ->LastAdapterHelper.genTextDrawable(
                                             getString(R.string.qualified),ContextCompat.getColor(this@MyWorkingListActivity, R.color.green_0aa70b)
                                          )
                    "142" ->LastAdapterHelper.genTextDrawable(
                                             getString(R.string.disqualification),ContextCompat.getColor(this@MyWorkingListActivity, R.color.progress_red)
                                          )

                    "150","151","152" ->LastAdapterHelper.genTextDrawable(
                                            getString(R.string.audit_overtime),ContextCompat.getColor(this@MyWorkingListActivity, R.color.progress_red)
                                          )
                    "220","221","222" ->LastAdapterHelper.genTextDrawable(
                                             getString(R.string.to_be_reviewed),ContextCompat.getColor(this@MyWorkingListActivity, R.color.blue_tab_select)
                                          )
                    "240","241","242" ->LastAdapterHelper.genTextDrawable(
                                              getString(R.string.reviewed_f,""),ContextCompat.getColor(this@MyWorkingListActivity, R.color.green_0aa70b)
                                          )
                    "250","251","252" ->LastAdapterHelper.genTextDrawable(
                                              getString(R.string.review_overtime),ContextCompat.getColor(this@MyWorkingListActivity, R.color.progress_red)
                                          )
                    "320","321","322" ->LastAdapterHelper.genTextDrawable(
                                              getString(R.string.completed),ContextCompat.getColor(this@MyWorkingListActivity, R.color.green_0aa70b)
                                          )

                    else -> resources.getDrawable(R.mipmap.daitijiao)
                }

                // The listener captures the item from this bind, so a recycled view gets a new
                // listener on its next bind.
                it.binding.root.setOnClickListener {
                    val item = item!!
                    // Only an unread item with a positive lookId triggers the looked call.
                    // Navigation below runs either way and does not wait for that call.
                    if (item.lookId > 0 && !item.isRead) {
                        RetrofitClient.api.looked(
                            mapOf(
                                "lookedId" to item.lookId
                            )
                        ).compose(RxSchedulers.io())
                            .subscribe(object : ErrorObserver<String>(this@MyWorkingListActivity, false) {
                                override fun onNext(t: String) {
                                    super.onNext(t)
                                    // refresh() receives this and reloads, so the row's read state
                                    // is fetched again.
                                    EventBus.getDefault().post(RefreshEvent())
                                }
                            })
                    }
                    // The task process screen gets the item's id as work_task_item_id.
                    ARouter.getInstance().build("/selravia/task_process_activity")
                        .withLong("work_task_item_id", item.id)
                        .navigation()
                }
            })
            .map(
                IndexTitle::class.java, indexTitleBuilder
            )
            .map(// 分割线
                IndexDividerItem::class.java, Type<ViewDataBinding>(R.layout.index_item_divider)
            )
            .map(
                AuditTaskItem::class.java, auditCardBuilder.onBind { holder ->
                    holder.binding.root.setOnClickListener {
                        // Audit cards open the same screen with their own id, and no read call is
                        // made.
                        ARouter.getInstance().build("/selravia/task_process_activity")
                            .withLong("work_task_item_id", holder.binding.auditTaskItem!!.id)
                            .navigation()
                    }
                }
            )
            .map(
                AppTypeNewsOutItem::class.java,
                newsCardBuilder.onBind { holder ->
                    val item = holder.binding.appTypeNewsOutItem!!
                    holder.binding.root.setOnClickListener {
                        // Unlike task cards, news items check only isRead, not whether lookId is
                        // positive.
                        if (!item.isRead) {
                            RetrofitClient.api.looked(
                                mapOf(
                                    "lookedId" to item.lookId
                                )
                            ).compose(RxSchedulers.io())
                                .subscribe(object : ErrorObserver<String>(this@MyWorkingListActivity, false) {
                                    override fun onNext(t: String) {
                                        super.onNext(t)
                                        EventBus.getDefault().post(RefreshEvent())
                                    }
                                })
                        }
                        // This overwrites id on the list item itself with unionId before the web
                        // page opens.
                        item.id = item.unionId
                        EnterpriseFragment.openWebPage(item, EnterpriseFragment.newsWebType, "look")

                    }

                }
            )
        // into attaches the adapter to the RecyclerView and returns it; later notifies go through
        // this reference.
        lastAdapter = builder.into(rlv_work_list)
        // The ll_1 bar is shown only for list type 1.
        if (listType == 1) {
            ll_1.visibility = View.VISIBLE
        }
        // Created here, so loadList can only run after setupViews.
        refreshHelper = RxRefreshLoadMore(refreshLayout)
        // The picker gets month and list type in one comma-joined string, plus userId.
        toolbar.setRightOnClickListener {
            startActivity<CalendarPickActivity>(
                "dateStr" to "${submitModel.submitEndTime1},${listType}",
                "param_user_id" to userId
            )
        }
        // A month pick sets both month fields and goes back to page 1 before reloading.
        month_year.onMonthClickListener = {
            submitModel.submitEndTime1 = it.date
            submitModel.months = it.date
            submitModel.pageNumber = 1
            loadList()
        }
        // 2，添加筛选器
        val typeList =
            arrayListOf(
                toSpannable(getString(R.string.all_categories)),
                toSpannable(getString(R.string.tasks)),
                toSpannable(getString(R.string.report_out)),
                toSpannable(getString(R.string.task_reminder))
            )
        // In every popup, position 0 is an "all" entry and maps to null, which clears that filter.
        val typePopup = DropdownPopup(typeList)

        // 设置筛选器的分类
        val categoryList = arrayListOf(
            toSpannable(getString(R.string.all_categories_b))
        )
        // A leading "all" entry comes before the categories, so popup position p maps to
        // categories[p - 1].
        categories.forEach { categoryList.add(toSpannable(it.title)) }
        val categoryPopup = DropdownPopup(categoryList)

        val sourceList = arrayListOf(
            toSpannable(getString(R.string.all_sources)),
            toSpannable(getString(R.string.from_regular_tasks)),
            toSpannable(getString(R.string.Item_corrective_action)),
            toSpannable(getString(R.string.target_tasks)),
            toSpannable(getString(R.string.audit_corrective_action)),
            toSpannable(getString(R.string.from_task_assign))
        )
        val sourcePopup = DropdownPopup(sourceList)
        // 设置执行状态 0.全部;1.待提交;2.待审核;3.提交超时;4.已审核 5.审核超时
        val statusList = arrayListOf(
            toSpannable(getString(R.string.all_status)),
            toSpannable(getString(R.string.to_be_submitted)),
            toSpannable(getString(if (listType != 3) R.string.to_be_verified else R.string.to_be_reviewed)),
            toSpannable(getString(R.string.submission_overtime)),
            toSpannable((if (listType != 3) getString(R.string.verified_f,"") else getString(R.string.reviewed_f,""))),
            toSpannable(getString(if (listType != 3) R.string.audit_overtime else R.string.review_overtime))
        )
        val statusPopup = DropdownPopup(statusList)

        tv_1.setOnClickListener {
            typePopup.show(tv_1, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // The position is sent as the workType code. For example, choosing report_out
                    // at position 2 sends 2, the same code the cards read as "2".
                    submitModel.workType = if (position == 0) null else position
                    submitModel.pageNumber = 1
                    loadList()
                }
            })
        }
        tv_2.setOnClickListener {
            categoryPopup.show(tv_2, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    if (position > 0) {
                        // For example, position 3 selects categories[2].id.
                        submitModel.unionCategoryId = categories[position - 1].id
                    } else {
                        submitModel.unionCategoryId = null
                    }
                    submitModel.pageNumber = 1
                    loadList()
                }
            })
        }
        tv_3.setOnClickListener {
            sourcePopup.show(tv_3, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // The source position is sent as workTarget just as it stands.
                    submitModel.workTarget = if (position == 0) null else position
                    submitModel.pageNumber = 1
                    loadList()
                }
            })
        }
        tv_4.setOnClickListener {
            statusPopup.show(tv_4, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // The status position is sent as workStatus, following the order of
                    // statusList.
                    submitModel.workStatus = if (position == 0) null else position
                    submitModel.pageNumber = 1
                    loadList()
                }
            })
        }
    }

    /**
     * Each call subscribes a new stream to refreshHelper.pageObservable(). Each page it emits is
     * written into submitModel and mapped to the request for listType, and the results are merged
     * into items.
     */
    private fun loadList() {
        refreshHelper.pageObservable().flatMap { page: Int ->
            submitModel.pageNumber = page
            // Types 1 and 5 use the same endpoint, and 5 adds userId. A throw in the else branch
            // inside flatMap goes to onError below.
            when (listType) {
                1 -> RetrofitClient.api.myWorkItemList(submitModel)
                    .compose(RxSchedulers.io())
                2 -> RetrofitClient.api.auditMonthList(submitModel)
                    .compose(RxSchedulers.io())
                3 -> RetrofitClient.api.reportMonthList(submitModel)
                    .compose(RxSchedulers.io())
                5 -> {
                    // Only type 5 sets userId on the model.
                    submitModel.userId = userId
                    LogUtils.log("ddd", "-----------$userId")
                    RetrofitClient.api.myWorkItemList(submitModel)
                        .compose(RxSchedulers.io())
                }

                else -> throw IllegalArgumentException("事项参数错误！")
            }
        }.subscribe(object : ErrorObserver<MyWorkItemList>(this) {
            override fun onNext(t: MyWorkItemList) {
                super.onNext(t)
                // Page 1 replaces the rows; any later page is appended.
                if (submitModel.pageNumber == 1) {
                    items.clear()
                }
                // 5，加入条目
                items.addAll(t.itemArray)
                // The check runs on all rows loaded so far. An empty later page still shows the
                // list and reports size 0 to the helper.
                if (items.isEmpty()) {
                    // Types 1 and 5 get the task wording.
                    val emptyTextString = when (listType) {
                        2 -> getString(R.string.none, getString(R.string.audit))
                        3 -> getString(R.string.none, getString(R.string.review))
                        4 -> getString(R.string.none, getString(R.string.report))
                        else -> getString(R.string.none, getString(R.string.task))
                    }
                    iv_empty.visibility = View.VISIBLE
                    iv_empty.text = emptyTextString
                    refreshLayout.visibility = View.GONE
                } else {
                    iv_empty.visibility = View.GONE
                    refreshLayout.visibility = View.VISIBLE
                    lastAdapter?.notifyDataSetChanged()
                    // Reports the size of this page only, not the running total.
                    refreshHelper.onPageLoaded(t.itemArray.size)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Tells refreshHelper that this page request failed.
                refreshHelper.onLoadFailed()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate, so no RefreshEvent reaches this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery makes loadList and its view updates start on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(r: RefreshEvent) {
        loadList()
        // If r was posted as sticky, this drops it so a later subscriber does not get it again;
        // the posts in this activity use plain post.
        EventBus.getDefault().removeStickyEvent(r)
    }

}
