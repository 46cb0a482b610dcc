/*
 * Shows a paged message list for one function type and lets the user narrow it with filters and
 * open each message's detail screen. onCreate reads the route arguments, builds the personnel
 * popup, then initView sets up the toolbar, the filter header, the refresh/load-more helper and
 * the adapter before the first load. Every filter, the read-all action and the picker result write
 * into the shared requestModel and call requestMsgList again. Each loaded page is appended to
 * msgList and handed to the adapter. Tapping an item marks it read locally and opens a screen
 * chosen from functionType 7 plus moduleDetailType, or otherwise from unionType.
 */
package com.selravia.outman.activity.msg_center

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.allen.library.SuperTextView
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.databinding.MsgArrayItemBaseBinding
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.ui.task_weixiu.RepaireActivity
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.AccidentReportActivity
import com.selravia.outman.activity.DisposeReportActivity
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.activity.certification_manager.IDPhotoDetailActivity
import com.selravia.outman.activity.task_statistics.AreaTaskStatisticsActivity
import com.selravia.outman.activity.task_statistics.AreaTaskStatisticsRequestModel
import com.selravia.outman.activity.task_statistics.TaskCallRequest
import com.selravia.outman.activity.task_statistics.TaskSubDptStatisticsActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.ExactMsgListModel
import com.selravia.outman.models.MsgArrayItem
import com.selravia.outman.models.RequestExactMsgListModel
import com.selravia.outman.models.ShopItem
import com.selravia.outman.models.UserCertListItem
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.models.report_form_list.ReportListItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DatePickerUtils
import com.selravia.outman.utils.DatePickerUtils.DateSelectCallback
import com.github.nitrico.lastadapter.Type
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import java.util.ArrayList
import java.util.Date

/**
 * 按 function_type 区分的消息列表
 */
@Route(path = "/selravia/exact_msg_list")
class MessageExactListActivity : BaseActivity() {

    /**
     * Injected by ARouter in onCreate and 0 until then. 1 and 2 select the approver and work-type
     * filters, 3 to 6 the shop and executor filters, and 7 switches icons and navigation to
     * moduleDetailType. Any other value hides the filter header.
     */
    @Autowired(name = "function_type")
    @JvmField
    var functionType: Int = 0
    /**
     * Assigned in initView, so requestMsgList must not run before initView.
     */
    private lateinit var mLastAdapterManager: LastAdapterManager
    /**
     * Also assigned in initView; its pageObservable drives every list request.
     */
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore

    @Autowired(name = "function_title")
    @JvmField
    var functionTitle: String = " "
    /**
     * Holds every page loaded so far. It is cleared only when a page-1 response arrives, so later
     * pages append to it.
     */
    private val msgList = arrayListOf<Any>()

    /**
     * Set to an empty list in onCreate. It is passed to the shop picker as the current selection
     * and refilled from the picker's result.
     */
    private var shopList: ArrayList<ShopItem>? = null

    /**
     * Created in onCreate with functionType; the click handlers call it null-safely.
     */
    private var personnelPopup: PersonnelSelectionPopup? = null
    /**
     * Last approver returned by the popup, handed back to it as the current choice on the next
     * open.
     */
    var auditUser: UserDetailOutsItem? = null
    /**
     * Shared by two filters: it holds the work-type choice for function types 1 and 2 and the
     * executor choice for 3 to 6.
     */
    var executorUser: UserDetailOutsItem? = null

    /**
     * Single mutable request shared by all filters. Each filter changes one field and keeps the
     * others, so filters combine until each one is cleared.
     */
    private val requestModel: RequestExactMsgListModel =
        RequestExactMsgListModel(shopIdList = arrayListOf())

    /**
     * Wires the header filters for the current functionType and the start and end date pickers,
     * which exist for every type. It runs after initView shows ll_header, so the else branch can
     * still hide it.
     */
    private fun initFilterButtons() {
        val person = getString(R.string.person_n_approving)
        val form = getString(R.string.work_type)
        when (functionType) {
            1, 2 -> {
                findViewById<TextView>(R.id.tv_shop).text = person
                findViewById<TextView>(R.id.tv_form).text = form
                findViewById<RelativeLayout>(R.id.rl_shop).setOnClickListener {
                    // The popup is opened in mode 1 with the current approver. A returned item
                    // with type 0 is taken as "no filter": the label goes back to the default and
                    // auditUserId is cleared.
                    personnelPopup?.loadPersonnel(1, auditUser) {
                        auditUser = it
                        if (it.type != 0) {
                            findViewById<TextView>(R.id.tv_shop).text = it.realName
                            requestModel.auditUserId = it.userId
                        } else {
                            findViewById<TextView>(R.id.tv_shop).text = person
                            requestModel.auditUserId = null
                        }
                        requestMsgList()
                    }
                }
                findViewById<RelativeLayout>(R.id.rl_form).setOnClickListener {
                    // In mode 2 the chosen item's type, not its userId, becomes workType. A type
                    // of 0 again clears the filter.
                    personnelPopup?.loadPersonnel(2, executorUser) {
                        executorUser = it
                        if (it.type != 0) {
                            findViewById<TextView>(R.id.tv_form).text = it.realName
                            requestModel.workType = it.type
                        } else {
                            findViewById<TextView>(R.id.tv_form).text = form
                            requestModel.workType = null
                        }
                        requestMsgList()
                    }
                }
            }
            3, 4, 5, 6 -> {
                findViewById<RelativeLayout>(R.id.rl_shop).setOnClickListener {
                    // Request code 1000 is matched in onActivityResult. The current shopList goes
                    // to the picker under "cc_selected_list".
                    startActivityForResult<ShopListAndFormPickerActivity>(
                        1000,
                        "activity_type" to 6,
                        "functionType" to functionType,
                        "cc_selected_list" to shopList
                    )
                    overridePendingTransition(
                        R.anim.anl_push_bottom_in,
                        R.anim.anl_push_bottom_silent
                    )
                }
                findViewById<RelativeLayout>(R.id.rl_form).setOnClickListener {
                    // Mode 3 picks an executor, whose userId becomes exeUserId. Type 0 restores
                    // the executor label and clears the id.
                    personnelPopup?.loadPersonnel(3, executorUser) {
                        executorUser = it
                        if (it.type != 0) {
                            findViewById<TextView>(R.id.tv_form).text = it.realName
                            requestModel.exeUserId = it.userId
                        } else {
                            findViewById<TextView>(R.id.tv_form).text =
                                getString(R.string.executor)
                            requestModel.exeUserId = null
                        }
                        requestMsgList()
                    }
                }
            }

            else -> {
                // Types outside 1 to 6 get no filter header at all, so only the date pickers and
                // read-all can change the request.
                findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
            }
        }
        val none = getString(R.string.nothing)
        // The start label starts with an empty date argument, matching the cleared state below.
        findViewById<SuperTextView>(R.id.stv_start).setLeftString(
            getString(
                R.string.start_f,
                ""
            )
        )
        findViewById<SuperTextView>(R.id.stv_start).setOnClickListener {
            // The picker gets the label's left text view, a yyyyMMdd pattern, and a flag array in
            // which only the first three of six fields are enabled. The nothing string is passed
            // as an option.
            DatePickerUtils.helper.showTimePicker(findViewById<SuperTextView>(R.id.stv_start).leftTextView,
                "yyyyMMdd",
                booleanArrayOf(true, true, true, false, false, false),
                null,
                none,
                object : DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        // A non-positive time is handled as a cleared date: the label drops its
                        // date and beginDate is removed from the request.
                        if (date.time <= 0) {
                            findViewById<SuperTextView>(R.id.stv_start).setLeftString(
                                getString(
                                    R.string.start_f,
                                    ""
                                )
                            )
                            requestModel.beginDate = null
                        } else {
                            // Rebuilds the label from the text already in the left text view. The
                            // request instead gets the date as yyyy-MM-dd, separate from the
                            // display pattern.
                            findViewById<SuperTextView>(R.id.stv_start).setLeftString(
                                getString(
                                    R.string.start_f,
                                    findViewById<SuperTextView>(R.id.stv_start).leftTextView.text
                                )
                            )
                            requestModel.beginDate = DateUtils2.format(date.time, "yyyy-MM-dd")
                        }
                        // Runs for both set and cleared dates, so every pick reloads the list.
                        requestMsgList()
                    }
                }).show()
        }

        findViewById<SuperTextView>(R.id.stv_end).setLeftString(
            getString(
                R.string.end,
                ""
            )
        )
        findViewById<SuperTextView>(R.id.stv_end).setOnClickListener {
            // Same picker setup as the start date. The result goes to endDate and the end label.
            DatePickerUtils.helper.showTimePicker(findViewById<SuperTextView>(R.id.stv_end).leftTextView,
                "yyyyMMdd",
                booleanArrayOf(true, true, true, false, false, false),
                null,
                none,
                object : DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        // A non-positive time clears endDate and resets the end label, as for the
                        // start date.
                        if (date.time <= 0) {
                            findViewById<SuperTextView>(R.id.stv_end).setLeftString(
                                getString(
                                    R.string.end,
                                    ""
                                )
                            )
                            requestModel.endDate = null
                        } else {
                            findViewById<SuperTextView>(R.id.stv_end).setLeftString(
                                getString(
                                    R.string.end,
                                    findViewById<SuperTextView>(R.id.stv_end).leftTextView.text
                                )
                            )
                            requestModel.endDate = DateUtils2.format(date.time, "yyyy-MM-dd")
                        }
                        requestMsgList()
                    }
                }).show()
        }
    }

    /** 请求数据  */
    private fun requestMsgList() {
        // Copied on every call, so the request always carries the injected function type.
        requestModel.functionType = functionType
        // Each page number emitted by the helper is written into requestModel before the API call.
        // The call runs through the IO-to-main scheduler transformer, so onNext and onError touch
        // views on the main thread.
        rxRefreshLoadMore.pageObservable().flatMap {
            requestModel.pageNumber = it
            RetrofitClient.getApiService().exactMsgList(requestModel).compose(RxSchedulers.ioMain())
        }.subscribe(object : ErrorObserver<ExactMsgListModel>(this) {
            override fun onNext(data: ExactMsgListModel) {
                super.onNext(data)
                // A page-1 response replaces the list instead of adding to it.
                if (requestModel.pageNumber == 1) {
                    msgList.clear()
                    val msgArray = data.msgArray
                    // The empty view is shown only for a non-null, empty array. A null array
                    // leaves its visibility unchanged.
                    if (msgArray?.isEmpty() == true) {
                        //一开始就没有数据的情况显示空布局
                        findViewById<TextView>(R.id.iv_empty).visibility = View.VISIBLE
                        // If the title does not already contain the message word, the word is
                        // appended. With title "Repair" and word "message" the text uses
                        // "Repairmessage" inside R.string.none, and a title "Repair message" is
                        // used as is.
                        val string = getString(R.string.message)
                        findViewById<TextView>(R.id.iv_empty).text = resources.getString(
                            R.string.none,
                            "$functionTitle${if (functionTitle.contains(string)) "" else string}"
                        )
                    } else {
                        findViewById<TextView>(R.id.iv_empty).visibility = View.GONE
                    }
                }

                data.msgArray?.let { msgList.addAll(it) }
                // Reports how many items this page returned, 0 when the array is null.
                rxRefreshLoadMore.onPageLoaded(data.msgArray?.size ?: 0)
                mLastAdapterManager.notifyDataChange(msgList)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Hands the failure to the helper after the base observer has handled the error.
                rxRefreshLoadMore.onLoadFailed()
            }
        })
    }

    /**
     * Builds the toolbar, filters, paging helper and adapter. Only after this has run may
     * requestMsgList be called.
     */
    private fun initView() {

        findViewById<SelraviaToolBar>(R.id.toolbar).setLeftOnClickListener {
            finish()
        }
        findViewById<SelraviaToolBar>(R.id.toolbar).setTitle(functionTitle)
        findViewById<SelraviaToolBar>(R.id.toolbar).setRightText(
            findViewById<SelraviaToolBar>(R.id.toolbar).context.getString(R.string.read_all)
        )
        findViewById<SelraviaToolBar>(R.id.toolbar).setRightOnClickListener {

            // Read-all sends only functionType to clearMsgStatus. Its success reloads the list so
            // the server's read flags replace the local ones.
            RetrofitClient.getApiService().clearMsgStatus(
                mapOf("functionType" to functionType)
            ).compose(RxSchedulers.ioMain())
                .subscribe(object : ErrorObserver<String>(this@MessageExactListActivity) {
                    override fun onNext(data: String) {
                        super.onNext(data)
                        // Set before reloading, although the flatMap overwrites pageNumber with
                        // whatever page the helper emits.
                        requestModel.pageNumber = 1
                        requestMsgList()
                    }
                })

        }

        // ll_header is shown here first because initFilterButtons, called next, may hide it for
        // other function types.
        findViewById<View>(R.id.include).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_header).visibility = View.VISIBLE
        initFilterButtons()
        rxRefreshLoadMore = RxRefreshLoadMore(findViewById(R.id.refreshLayout))
        mLastAdapterManager = LastAdapterManager(findViewById<RecyclerView>(R.id.rlv_work_list))
        // Item change animations are turned off, so the redraws from notifyChanged and
        // notifyDataChange are not animated.
        findViewById<RecyclerView>(R.id.rlv_work_list).itemAnimator = null
        // MsgArrayItem is the only registered item type, so the adapter draws only MsgArrayItem
        // entries from msgList.
        mLastAdapterManager.registerType(MsgArrayItem::class.java,
            Type<MsgArrayItemBaseBinding>(R.layout.exact_msg_item)
                .onBind { holder ->
                    val b: MsgArrayItem = holder.binding.item!!

                    val view: SuperTextView = holder.binding.stvItem
                    // Picks the left icon. Function type 7 keys on moduleDetailType, other types
                    // on unionType, and unknown codes fall back to icon_msg_renwu. The same number
                    // can give different icons: moduleDetailType 7 gives icon_msg_receipt, while
                    // unionType 7 gives icon_msg_repair.
                    val value = if (functionType == 7) {
                        when (b.moduleDetailType) {
                            1 -> {
                                resources.getDrawable(R.mipmap.icon_msg_renwu)
                            }
                            2 -> {
                                resources.getDrawable(R.mipmap.icon_msg_huibao)
                            }
                            3 -> {
                                resources.getDrawable(R.mipmap.icon_msg_tixing)
                            }
                            4, 5, 6 -> {
                                resources.getDrawable(R.mipmap.icon_msg_enterprise_support)
                            }
                            7 -> {
                                resources.getDrawable(R.mipmap.icon_msg_receipt)
                            }
                            8 -> {
                                resources.getDrawable(R.mipmap.icon_msg_receipt_handle)
                            }
                            9 -> {
                                resources.getDrawable(R.mipmap.icon_msg_repair)
                            }
                            else -> {
                                resources.getDrawable(R.mipmap.icon_msg_renwu)
                            }
                        }
                    } else {

                        when (b.unionType) {
                            1 -> resources.getDrawable(R.mipmap.icon_msg_renwu)
                            2 -> resources.getDrawable(R.mipmap.icon_msg_huibao)
                            3 -> resources.getDrawable(R.mipmap.icon_msg_tixing)
                            6 -> resources.getDrawable(R.mipmap.icon_msg_enterprise_support)
                            7 -> resources.getDrawable(R.mipmap.icon_msg_repair)
                            8 -> resources.getDrawable(R.mipmap.icon_msg_id_photo)
                            10, 11 -> resources.getDrawable(
                                R.mipmap.early_warning
                            )

                            else -> {
                                resources.getDrawable(R.mipmap.icon_msg_renwu)
                            }
                        }
                    }
                    // Places the chosen icon on the left text view with 8dp padding.
                    view.setDefaultDrawable(
                        view.leftTextView,
                        value,
                        null,
                        DensityUtils.dpToPx(8f),
                        -1,
                        -1
                    )
                    view.setLeftString(b.msgTitle)
                    // An unread item shows the red_bacg4 drawable on the right text. A read item
                    // shows none.
                    view.setRightTvDrawableRight(if (b.isRead) null else resources.getDrawable(R.drawable.red_bacg4))
                    // The event time and content line is set only when unionType is below 7 and
                    // functionType is not 7. For example, unionType 3 on type 2 gets the line and
                    // unionType 8 does not.
                    if (b.unionType < 7 && functionType != 7) {
                        view.setLeftBottomString(
                            "${DateUtils2.formatDefault(b.msgEventTime)}  ${b.msgContent ?: ""}"
                        )
                    }
                    view.setRightString(DateUtils2.formatDefault(b.sendTime))
                    view.setRightBottomString(b.exeDptName)
                    view.setOnClickListener {
                        // Marks the item read only in memory and redraws it to remove the unread
                        // mark. No server call is made here.
                        if (!b.isRead) {
                            b.isRead = true
                            mLastAdapterManager.notifyChanged()
                        }

                        // Navigation mirrors the icon choice: type 7 keys on moduleDetailType, the
                        // rest on unionType, and both use unionId as the target id.
                        if (functionType == 7) {

                            // Codes 4 to 6 open a report through a FormType with unionId as a
                            // string. 7, 8 and 9 open the accident, dispose and repair screens,
                            // and any other code goes to the task process route.
                            when (b.moduleDetailType) {
                                4 -> {
                                    FormType.COMMON_TYPE.openReport(
                                        this@MessageExactListActivity,
                                        b.unionId.toString()
                                    )
                                }
                                5 -> {
                                    FormType.RVR_TYPE.openReport(
                                        this@MessageExactListActivity,
                                        b.unionId.toString()
                                    )
                                }
                                6 -> {
                                    FormType.XUAN_XIANG_TYPE.openReport(
                                        this@MessageExactListActivity,
                                        b.unionId.toString()
                                    )
                                }
                                7 -> {
                                    startActivity<AccidentReportActivity>(
                                        "ReportListItem" to ReportListItem(
                                            id = b.unionId
                                        )
                                    )
                                }
                                8 -> {
                                    startActivity<DisposeReportActivity>(
                                        "DisposeListItemID" to b.unionId
                                    )
                                }
                                9 -> {
                                    startActivity<RepaireActivity>(
                                        RepaireActivity.paramIdKey to (b.unionId)
                                    )
                                }
                                else -> {
                                    // The fallback passes unionId as a Long under
                                    // "work_task_item_id" to the routed task screen.
                                    ARouter.getInstance()
                                        .build("/selravia/task_process_activity")
                                        .withLong("work_task_item_id", b.unionId).navigation()
                                }
                            }
                        } else {
                            // unionType 6, 7 and 8 open documents, repairs and certificates. 10
                            // and 11 open statistics built from the item's extra data, 12 opens a
                            // report by form code, and others fall back to the task process route.
                            when (b.unionType) {

                                6 -> {//单据
                                    startActivity<AccidentReportActivity>(
                                        "ReportListItem" to ReportListItem(
                                            id = b.unionId
                                        )
                                    )

                                }
                                7 -> {//维修
                                    startActivity<RepaireActivity>(
                                        RepaireActivity.paramIdKey to (b.unionId)
                                    )
                                }
                                8 -> {//证件上传
                                    startActivity<IDPhotoDetailActivity>(
                                        "UserCertListItem" to UserCertListItem(certResultId = b.unionId).also {
                                            it.certName = b.msgTitle
                                        }
                                    )
                                }
                                10 -> {//任务统计

                                    // Opens the department statistics with the department id, name
                                    // and time range from extra.
                                    startActivity<TaskSubDptStatisticsActivity>(
                                        "TaskCallRequest" to TaskCallRequest(
                                            b.extra.dptId
                                        ).also {
                                            it.name = b.extra.dptName
                                            it.beginTime = b.extra.beginTime
                                            it.endTime = b.extra.endTime
                                        }
                                    )
                                }

                                11 -> {//区域任务统计
                                    // Area statistics use a different request model but the same
                                    // "TaskCallRequest" key. Menu name and time range come from
                                    // extra.
                                    startActivity<AreaTaskStatisticsActivity>(
                                        "TaskCallRequest" to AreaTaskStatisticsRequestModel(
                                            unionMenuId = b.extra.unionMenuId
                                        ).also {
                                            it.formValueName = b.extra.menuName
                                            it.beginDate = b.extra.beginTime
                                            it.endDate = b.extra.endTime
                                        }
                                    )
                                }


                                12 -> {
                                    // When extra.formType is null, nothing opens. Otherwise
                                    // FormType.lookup maps the code to a form type that opens
                                    // extra.reportId.
                                    b.extra.formType?.toInt()
                                        ?.let { FormType.lookup.fromCode(it).openReport(this@MessageExactListActivity, b.extra.reportId!!.toString()) }
                                }
                                else -> {
                                    ARouter.getInstance()
                                        .build("/selravia/task_process_activity")
                                        .withLong("work_task_item_id", b.unionId).navigation()

                                }
                            }

                        }

                    }

                })

    }


    /**
     * Handles only request 1000 from the shop picker. Result code 1234 clears the shop filter, and
     * any other result with data applies the returned selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1234) {
            when (requestCode) {
                1000 -> {
                    // Clearing empties both the shown list and the request's id list and hides the
                    // counter before reloading.
                    shopList?.clear()
                    requestModel.shopIdList?.clear()
                    findViewById<TextView>(R.id.tv_shop_num).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_shop_num).text = ""
                    requestMsgList()
                }
            }
        } else {
            // Without data nothing changes. A missing or wrongly typed "selected_list" is also
            // ignored by the safe cast below.
            if (data == null) return
            when (requestCode) {
                1000 -> {
                    val selectedList =
                        data.getSerializableExtra("selected_list") as? List<ShopItem>
                    selectedList?.let {
                        // The previous selection is replaced, not merged. For three shops the
                        // counter shows "3" and shopIdList holds their three ids as strings.
                        shopList?.clear()
                        shopList?.addAll(it)
                        requestModel.shopIdList?.clear()
                        findViewById<TextView>(R.id.tv_shop_num).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_shop_num).text = it.size.toString()
                        for (i in it) {
                            requestModel.shopIdList?.add(i.shopId.toString())
                        }
                        requestMsgList()
                    }
                }
            }
        }
    }


    /**
     * The order matters: layout, then injection, then objects that read the injected values, then
     * the views, and the first load last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_list)
        applyStatusBarDefaultColor(this)
        //注入 @Autowired 参数
        ARouter.getInstance().inject(this)
        // Created after injection because the popup below is built with the injected functionType.
        shopList = arrayListOf()
        personnelPopup = PersonnelSelectionPopup(this, functionType)
        // Must precede requestMsgList, which uses the paging helper and adapter created in
        // initView.
        initView()
        requestMsgList()
    }

}
