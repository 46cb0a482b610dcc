/*
 * Loads a month's work items page by page from RetrofitClient.myPublishInstanceList and shows them
 * in a LastAdapter list that picks a card layout from each item's class. A single
 * MatterIssueListSubmitModel holds the request state (month, type, status, page); the month
 * picker, the two dropdowns and the page stream write into it before each reload. Pages build up
 * in workItems, and the adapter reads that same list. onCreate must build submitModel first, then
 * run initView (which creates rxRefreshLoadMore and the listeners that read the model), and only
 * then call loadData. A RefreshEvent on the EventBus reloads the list, for example after an item
 * is marked as looked.
 */
package com.selravia.outman.activity.matter_issue

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.activity.CalendarPickActivity
import com.selravia.outman.activity.RefreshEvent
import com.selravia.outman.adapter.LastAdapterHelper
import com.selravia.outman.fragment.EnterpriseFragment
import com.selravia.outman.models.AppTypeNewsOutItem
import com.selravia.outman.models.AuditTaskItem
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

@Route(path = "/selravia/matter_issue_act")
class MatterIssueListActivity : BaseActivity() {

    /**
     * Shared, mutable request state: the filter listeners, the calendar screen launch and the page
     * callback all read or write it, so it must exist before initView attaches those listeners.
     */
    private lateinit var submitModel: MatterIssueListSubmitModel
    /**
     * Created in initView from refreshLayout; loadData dereferences it, so it must not run before
     * initView.
     */
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore
    private var adapter: LastAdapter? = null
    /**
     * The adapter is built on this exact list, so it is changed in place (clear/addAll) and then
     * announced with notifyDataSetChanged rather than replaced.
     */
    private val workItems = arrayListOf<Any>()
    /**
     * Every call subscribes again to rxRefreshLoadMore.pageObservable() and maps each emitted page
     * number to a network request through flatMap.
     */
    private fun loadData() {
        rxRefreshLoadMore.pageObservable().flatMap { page ->
            submitModel.pageNumber = page
            RetrofitClient.getInstance().myPublishInstanceList(submitModel).compose(RxSchedulers.applySchedulers())
        }.subscribe(object : ErrorObserver<MyWorkItemList>(this) {
            override fun onNext(itemList: MyWorkItemList) {
                super.onNext(itemList)
                // Page 1 replaces the list and later pages append to it; for example, page 1 with
                // 10 items gives 10 rows, then page 2 with 4 items gives 14.
                if (submitModel.pageNumber == 1) {
                    workItems.clear()
                }
                workItems.addAll(itemList.itemArray)
                // The check is on the accumulated list, not on this page, so an empty later page
                // keeps the earlier rows on screen.
                if (workItems.isEmpty()) {
                    iv_empty.visibility = View.VISIBLE
                    iv_empty.text = getString(R.string.none, getString(R.string.task))
                    refreshLayout.visibility = View.GONE
                } else {
                    iv_empty.visibility = View.GONE
                    refreshLayout.visibility = View.VISIBLE
                    adapter?.notifyDataSetChanged()
                    // Gets only this page's item count, and only in the non-empty branch; an empty
                    // result switches to the empty view without calling onPageLoaded.
                    rxRefreshLoadMore.onPageLoaded(itemList.itemArray.size)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Reports the failure to rxRefreshLoadMore instead of giving it a page size;
                // workItems stays as it was.
                rxRefreshLoadMore.onLoadFailed()
            }
        })
    }

    private fun initView() {

        val resources = resources
        // One Type per card layout; the map calls below link each model class to one of these.
        val taskItemType = Type<TaskItemStatusBinding>(R.layout.item_task_card)
        val titleItemType = Type<ViewDataBinding>(R.layout.item_index_title)
        val jAuditTask = Type<AuditTaskItemBinding>(R.layout.item_audit_task_card)
        val jAppTypeNews = Type<AbstractAppTypeNewsBinding>(R.layout.item_look_type_news)
        rlv_work_list.layoutManager = LinearLayoutManager(this)
        // 9 is the data binding variable id for the bound item
        adapter = LastAdapter(workItems, 9, false)
            .map(WorkTaskItem::class.java, taskItemType.onBind {
                val workItem = it.binding.workTaskItem
                // A fresh gradient map keyed by the work type codes "1", "2" and "3" is built on
                // every bind.
                it.binding.drawableMap = HashMap<String, Drawable>().apply {
                    put("1", resources.getDrawable(R.drawable.gradient_task_color))
                    put("2", resources.getDrawable(R.drawable.gradient_report_color))
                    put("3", resources.getDrawable(R.drawable.gradient_notice_color))
                }

                // Besides choosing the right-hand icon, this writes workTypeStr back onto the item
                // as a side effect; any other workType gets no icon and keeps its current
                // workTypeStr.
                it.binding.drawableRight = when (workItem?.workType) {
                    "1" -> {
                        workItem?.workTypeStr = getString(R.string.tasks)
                        resources.getDrawable(R.mipmap.renwu)
                    }
                    "2" -> {
                        workItem?.workTypeStr = getString(R.string.report_out)
                        resources.getDrawable(R.mipmap.huibao)
                    }
                    "3" -> {
                        workItem?.workTypeStr = getString(R.string.task_reminder)
                        resources.getDrawable(R.mipmap.tixing)
                    }
                    else -> null
                }
                // key is work type + work status + work result
                val tag = "${workItem?.workType}${workItem?.workStatus}${workItem?.workResult}"
                LogUtils.debug("ddd", tag)
                // The left badge is a text drawable whose label and colour come from the combined
                // code. Blue marks pending states, red marks overtime or disqualification, and
                // green marks qualified, reviewed or completed.
                it.binding.drawableLeft = when (tag) {
                    "110", "210", "310" -> {
                        val color = ContextCompat.getColor(this, R.color.blue_tab_select)
                        LastAdapterHelper.genTextDrawable(getString(R.string.to_be_submitted), color)
                    }
                    "120", "121", "122" -> {
                        val color = ContextCompat.getColor(this, R.color.blue_tab_select)
                        val label = getString(R.string.to_be_verified)
                        LastAdapterHelper.genTextDrawable(label, color)
                    }
                    "130", "230", "330" -> {
                        val color = ContextCompat.getColor(this, R.color.progress_red)
                        val label = getString(R.string.submission_overtime)
                        LastAdapterHelper.genTextDrawable(label, color)
                    }
                    "141" -> {
                        val color = ContextCompat.getColor(this, R.color.green_0aa70b)
                        val label = getString(R.string.qualified)
                        LastAdapterHelper.genTextDrawable(label, color)
                    }
                    "142" -> {
                        val color = ContextCompat.getColor(this, R.color.progress_red)
                        val label = getString(R.string.disqualification)
                        LastAdapterHelper.genTextDrawable(label, color)
                    }
                    "150", "151", "152" -> {
                        val color = ContextCompat.getColor(this, R.color.progress_red)
                        val label = getString(R.string.audit_overtime)
                        LastAdapterHelper.genTextDrawable(label, color)
                    }
                    "220", "221", "222" -> {
                        val color = ContextCompat.getColor(this, R.color.blue_tab_select)
                        val label = getString(R.string.to_be_reviewed)
                        LastAdapterHelper.genTextDrawable(label, color)
                    }
                    "240", "241", "242" -> {
                        val color = ContextCompat.getColor(this, R.color.green_0aa70b)
                        // reviewed_f is a format string, filled here with an empty argument.
                        val label = getString(R.string.reviewed_f, "")
                        LastAdapterHelper.genTextDrawable(label, color)
                    }
                    "250", "251", "252" -> {
                        val color = ContextCompat.getColor(this, R.color.progress_red)
                        val label = getString(R.string.review_overtime)
                        LastAdapterHelper.genTextDrawable(label, color)
                    }
                    "320", "321", "322" -> {
                        val color = ContextCompat.getColor(this, R.color.green_0aa70b)
                        val label = getString(R.string.completed)
                        LastAdapterHelper.genTextDrawable(label, color)
                    }
                    else -> {
                        // Any code not listed above, including ones containing "null", falls back
                        // to a fixed image instead of a text badge.
                        resources.getDrawable(R.mipmap.daitijiao)
                    }
                }

                // The looked request is sent only for items with a positive lookId that are still
                // unread. Navigation starts right away and does not wait for that request.
                it.binding.root.setOnClickListener {
                    // The !! throws if the binding has no workTaskItem when the row is clicked.
                    if (workItem!!.lookId > 0 && !workItem.isRead) {
                        RetrofitClient.getInstance().looked(mapOf("lookedId" to workItem.lookId))
                            .compose(RxSchedulers.applySchedulers()).subscribe(object : ErrorObserver<String>(this, false) {
                                override fun onNext(t: String) {
                                    super.onNext(t)
                                    // Posting RefreshEvent reaches refresh() in this activity,
                                    // which reloads the list so the read state updates.
                                    EventBus.getDefault().post(RefreshEvent())
                                }
                            })
                    }
                    ARouter.getInstance().build("/selravia/task_process_activity").withLong("work_task_item_id", workItem.id)
                        .navigation()
                }
            }).map(IndexTitle::class.java, titleItemType)
            .map(IndexDividerItem::class.java, Type<ViewDataBinding>(R.layout.index_item_divider))
            .map(AuditTaskItem::class.java, jAuditTask.onBind {
                // Audit cards only open the task screen by id; they send no looked request.
                it.binding.root.setOnClickListener { view ->
                    ARouter.getInstance().build("/selravia/task_process_activity")
                        .withLong("work_task_item_id", it.binding.auditTaskItem!!.id)
                        .navigation()
                }
            }).map(
                AppTypeNewsOutItem::class.java,
                jAppTypeNews.onBind {
                    // The item is read once at bind time and captured by the click listener below;
                    // the !! throws during binding if none is set.
                    val data = it.binding.appTypeNewsOutItem!!

                    it.binding.root.setOnClickListener {

                        // Unlike work task cards, this only checks isRead and sends lookId without
                        // a positive check.
                        if (!data.isRead) {
                            RetrofitClient.getInstance().looked(
                                mapOf("lookedId" to data.lookId)
                            ).compose(RxSchedulers.applySchedulers()).subscribe(object : ErrorObserver<String>(this, false) {
                                override fun onNext(t: String) {
                                    super.onNext(t)
                                    EventBus.getDefault().post(RefreshEvent())
                                }
                            })
                        }
                        // Overwrites the item's id with unionId on the object held in workItems
                        // before opening the page, so the change persists in the list.
                        data.id = data.unionId
                        EnterpriseFragment.openWebPage(
                            data,
                            EnterpriseFragment.newsWebType,
                            "look"
                        )
                    }


                })
            .into(rlv_work_list)
        // Of the three header rows, only ll_1 is used by this screen.
        ll_1.visibility = View.VISIBLE
        ll_2.visibility = View.GONE
        ll_3.visibility = View.GONE

        // Must be created here, before onCreate calls loadData.
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)
        toolbar.setRightOnClickListener {
            // Passes the current submitModel to CalendarPickActivity.
            startActivity<CalendarPickActivity>("matter_model" to submitModel)
        }
        // A month change writes the picked date into the model and restarts from page 1 so the old
        // month's rows are cleared.
        month_year.setMonthClickListener {
            submitModel.month = it.date
            submitModel.pageNumber = 1
            loadData()
        }
        val dropType = DropdownPopup(
            arrayListOf(
                createColoredText(getString(R.string.all_categories)),
                createColoredText(getString(R.string.tasks)),
                createColoredText(getString(R.string.report_out)),
                createColoredText(getString(R.string.task_reminder))
            )

        )
        val dropStatus = DropdownPopup(
            arrayListOf(
                createColoredText(getString(R.string.all_status)),
                createColoredText(getString(R.string.to_be_submitted)),
                createColoredText(getString(R.string.submission_overtime)),
                createColoredText(getString(R.string.submited)),
                createColoredText(getString(R.string.completed))
            )
        )
        tv_1.setOnClickListener {
            dropType.show(
                tv_1,
                object : DropdownPopup.OnItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        // Index 0 ("all") clears the filter with null; other indices are sent as
                        // they are. For example, picking report_out (index 2) sets workType to 2,
                        // matching the "2" type code used for the card icons.
                        submitModel.workType = if (position == 0) null else position
                        submitModel.pageNumber = 1
                        loadData()
                    }
                })
        }
        tv_4.setOnClickListener {
            dropStatus.show(tv_4, object : DropdownPopup.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // Same pattern as the type filter: index 0 clears it, and indices 1 to 4 are
                    // sent as the status value.
                    submitModel.status = if (position == 0) null else position
                    submitModel.pageNumber = 1
                    loadData()
                }
            })
        }

        tv_submit.visibility = View.VISIBLE
        tv_submit.setOnClickListener {
            // Opens MatterIssueActivity; this list refreshes only if a RefreshEvent is posted.
            startActivity<MatterIssueActivity>()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_work_list)
        applyStatusBarDefaultColor()

        // Registered before any loading so refresh events are not missed; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this)

        // With no or a blank "date_str" extra, the screen shows the current month as "yyyy-MM"
        // with the month picker and the calendar button. Otherwise it titles itself with the given
        // string, hides both, and passes that string as the model's first constructor argument.
        val msg = intent.getStringExtra("date_str")
        submitModel = if (msg.isNullOrBlank()) {
            toolbar.setTitle(getString(R.string.assign_task))
            val millis = System.currentTimeMillis()
            val monStr = DateUtils2.format(millis, "yyyy-MM")
            MatterIssueListSubmitModel(month = monStr)
        } else {
            month_year.visibility = View.GONE
            toolbar.apply {
                setTitle(msg)
                setRightInVisible()
            }
            MatterIssueListSubmitModel(msg)
        }
        // Order matters: initView needs submitModel, and loadData needs the rxRefreshLoadMore that
        // initView creates.
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because loadData touches views. It does not reset pageNumber itself,
     * and it clears the event in case it was posted as sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        loadData()
        EventBus.getDefault().removeStickyEvent(refresh)
    }
}
