/*
 * Shows an inspection report as a RecyclerView list of mixed row models. The report is either
 * loaded by ID or built as a local preview from arrangement, shop and checklist IDs. newInstance
 * packs the arguments, and onActivityCreated registers with EventBus, lets initView parse them and
 * map each row class to a layout, then starts loadAbilityReport or loadReport. updateTableData
 * turns a loaded tableModel into rows. Row click handlers and the submit button read the shared
 * items list and tableModel. An EventBus string event or exitPreview reloads the report.
 */
package com.selravia.outman.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.PatrolShopCcBinding
import com.selravia.business_manager.databinding.PspReportTitleBinding
import com.selravia.business_manager.databinding.RectifyItemBinding
import com.selravia.business_manager.databinding.RelationFormBinding
import com.selravia.business_manager.databinding.TableCellBinding
import com.selravia.business_manager.databinding.TableEditBinding
import com.selravia.business_manager.databinding.TaskProcessButtonBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.ui.table_ability.AbilitySubFormKind
import com.selravia.business_manager.ui.table_hui_zong.model.RelationForm
import com.selravia.business_manager.ui.table_rvr_dre.ChecklistKindScoreModel
import com.selravia.business_manager.ui.table_rvr_dre.FormReportRectifyitem
import com.selravia.business_manager.ui.table_rvr_dre.ObservableRuleItem
import com.selravia.business_manager.ui.table_rvr_dre.PatrolShopReportHeader
import com.selravia.business_manager.ui.table_rvr_dre.PlanLogListItem
import com.selravia.business_manager.ui.table_rvr_dre.ReportVo
import com.selravia.business_manager.ui.table_rvr_dre.RuleModel
import com.selravia.business_manager.ui.table_rvr_dre.WarningProblem
import com.selravia.business_manager.ui.table_rvr_dre.rows.CellItem
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.activity.CreatRectificationActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.CcUserId
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.PSPReportTitle
import com.selravia.outman.models.PatrolShopCC
import com.selravia.outman.models.TaskProcessButtonModel
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.models.acci_rep.AcciRepInput
import com.selravia.outman.models.stripTrailingZeros
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_table_report2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult
import android.widget.Toast
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.table_hui_zong.model.CHECKLIST_STATUS
import com.selravia.business_manager.ui.table_rvr_dre.ReportSubmitModel
import com.selravia.data.user.UserManager
import com.selravia.outman.utils.HtmlUtils
import com.github.nitrico.lastadapter.Holder
import kotlin.math.roundToInt
import org.jetbrains.anko.sdk25.coroutines.onClick
import com.jakewharton.rxbinding2.view.RxView

class PatrolShopReportFragment : BaseFragment() {
    /**
     * Built in initView around rlv_content; every row model class must be registered here before
     * items of that class are shown.
     */
    lateinit var mLastAdapterManager: LastAdapterManager
    /**
     * Backing list for the adapter; the copy-recipient result listener and the submit button both
     * search it by element type or position.
     */
    lateinit var items: ArrayList<Any>
    /**
     * Blank means preview mode; a value containing "-" marks a draft and has its dashes removed in
     * initView.
     */
    var reportId = "" //表单报告ID
    /**
     * Filled from arguments only in preview mode, yet InitView5 and InitView6 read it in every
     * mode; InitView5 parses it with toLong, so it must then be numeric.
     */
    var patrolShopArrangeId = ""
    var shopId = ""
    var checkListId = ""
    var isPreview = false//是否是本地预览模式
    var isDraft = false//是否是对草稿进行再次保存
    /**
     * Set to true by exitPreview before it reloads.
     */
    var isRefreshed = false
    /**
     * Persists across contact-picker rounds and is sent back to the picker as the preselected
     * list.
     */
    private val selectedUserList = ArrayList<UserDetailOutsItem>()
    /**
     * Request code passed to the contacts picker and matched again in the activity result
     * listener.
     */
    private val contactsRequestCode = 666

    /**
     * Assigned in initView from param_form_type; it chooses the load path, the row layout in
     * updateTableData and the form or report to open on clicks.
     */
    lateinit var mFormType: FormType
    lateinit var mParentFormID: String
    /**
     * Read by click handlers, updateTableData and the submit button; reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var tableModel: ReportVo

    /**
     * Waits one second before requesting the ability report for reportId. The request runs on the
     * IO scheduler and results arrive on the main thread. Nothing is requested when the fragment
     * has no baseActivity.
     */
    private fun loadAbilityReport() {
        baseActivity?.let { act ->
            Observable.timer(1, TimeUnit.SECONDS)
                .flatMap {
                    RetrofitClient.api.findAbilityReportInfo(mapOf("reportID" to reportId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }.subscribe(AbilityReportObserver(act, act, this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_table_report2, container, false)
    }

    /**
     * Registration here is paired with unregister in onDestroy; initView must run before the load
     * because it sets mFormType and reportId.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        if (mFormType == FormType.ABILITY_TYPE) {
            loadAbilityReport()
        } else {
            loadReport()
        }
    }

    /**
     * Reads the arguments, sets the toolbar title, registers every row type with its bind logic,
     * and installs the contacts-picker result listener.
     */
    private fun initView() {
        mLastAdapterManager = LastAdapterManager(rlv_content)
        items = arrayListOf()
        // If arguments is null, nothing here runs and mFormType stays unassigned, so the check in
        // onActivityCreated throws.
        arguments?.run {
            reportId = getString("param_table_report_id").orEmpty()
            // A blank ID cannot contain "-", so preview and draft mode never both apply.
            if (reportId.isBlank()) {//如果报告id为空白就是本地预览
                isPreview = true
                patrolShopArrangeId = getString("param_patrolShopArrangeId").orEmpty()
                shopId = getString("param_shopId").orEmpty()
                checkListId = getString("param_checkListId").orEmpty()
            }
            if (reportId.contains("-")) {//这是对草稿进行再次保存
                isDraft = true
                reportId = reportId.replace("-", "")
            }
            // A missing param_form_type makes the !! throw, and a non-numeric code makes toInt
            // throw NumberFormatException.
            mFormType = getString("param_form_type")?.let {
                FormType.lookup.fromCode(it.toInt())
            }!!
            mParentFormID = getString("param_parentFormID").orEmpty()
        }
        toolbar.setTitle(
            if (isPreview) getString(R.string.Inspection_report_preview) else
                getString(R.string.Store_Inspection_Report)
        )
        // Each registerType call maps a model class to a layout. The optional onBind runs every
        // time a row of that class is bound.
        mLastAdapterManager
            .registerType(
                PatrolShopReportHeader::class.java,
                Type<ViewDataBinding>(R.layout.patrol_report_item_header)
            )
            .registerType(
                WarningProblem::class.java,
                Type<ViewDataBinding>(R.layout.hot_words_item)
            )
            .registerType(
                IndexDividerItem::class.java,
                Type<ViewDataBinding>(R.layout.index_item_divider)
            )
            .registerType(
                ObservableRuleItem::class.java,
                Type<TableEditBinding>(R.layout.layout_table_addition_info)
                    .onBind { holder ->
                        holder.binding.etValue.isFocusable = isPreview//表格预览模式的时候，表格的etValue是可以编辑的
                    }
            ).registerType(
                PSPReportTitle::class.java,
                Type<PspReportTitleBinding>(R.layout.item_psp_report_title).onBind { holder ->
                    holder.binding.root.setOnClickListener {
                        (holder.binding.item?.type).apply {
                            // The title's type picks the click action. A null item gives a null
                            // subject, which matches no branch, so the click does nothing.
                            when (this) {
                                777 -> {
                                    // In preview mode type 777 only closes the activity. Otherwise
                                    // it reopens the form with the IDs from tableModel, so
                                    // tableModel must be loaded.
                                    if (isPreview) {
                                        baseActivity?.finish()
                                    } else {
                                        mFormType.openForm(
                                            baseActivity!!,
                                            tableModel.patrolShopArrangeID.toString(),
                                            tableModel.shopID.toString(),
                                            reportId,
                                            mParentFormID,
                                            ""
                                        )
                                        // Posts a Pair of key and true on EventBus; the key
                                        // depends on whether the form type is RVR_TYPE.
                                        EventBus.getDefault()
                                            .post((if (mFormType == FormType.RVR_TYPE) "TableMainActivity_isViewMode" else "SelectItemMainActivity_isViewMode") to true)
                                    }
                                }
                                // Opens the report history screen for this reportId and form type
                                // code.
                                778 -> {
                                    //查看历史
                                    ARouter.getInstance().build("/selravia/report_history")
                                        .withSerializable("TableReportActivity_report_id", reportId)
                                        .withInt(
                                            "TableReportActivity_form_type",
                                            mFormType.code
                                        )
                                        .navigation(baseActivity)
                                }
                                555 -> {
                                    // Request code 555 is passed along with reportId and the whole
                                    // tableModel as extras.
                                    startActivityForResult<CreatRectificationActivity>(555,
                                        "reportId" to reportId,
                                        "tableModel" to tableModel
                                    )
                                }
                            }
                        }
                    }
                }
            )
            .registerType(
                RuleModel::class.java,
                Type<ViewDataBinding>(R.layout.item_psp_report_tips)
            )
            .registerType(
                AcciRepInput::class.java,
                Type<ViewDataBinding>(R.layout.acci_rep_item_input)
            )
            .registerType(
                CellItem::class.java,
                Type<TableCellBinding>(R.layout.table_layout_item).onBind(CellStyler)
            ).registerType(
                TaskProcessButtonModel::class.java,
                Type<TaskProcessButtonBinding>(R.layout.item_task_process_bottom_button).onBind(
                    InitView5(this)
                )
            )
            .registerType(
                RelationForm::class.java,
                Type<RelationFormBinding>(R.layout.item_psp_hui_zong).onBind(
                    InitView6()
                )
            )
            .registerType(
                FormReportRectifyitem::class.java, Type<RectifyItemBinding>(R.layout.item_report_recitiy).onBind {
                    holder ->
                    holder.binding.root.setOnClickListener {
                        // rectifyItem is asserted non-null; the row's rectificationId selects the
                        // record that CreatRectificationActivity opens.
                        startActivity<CreatRectificationActivity>("rectificationId" to holder.binding.rectifyItem!!.rectificationId)
                    }
                }
            )
            .registerType(
                AbilitySubFormKind::class.java,
                Type<ViewDataBinding>(R.layout.ability_main_item)
            )
            .registerType(
                PlanLogListItem::class.java,
                Type<ViewDataBinding>(R.layout.report_log_item)
            )
            .registerType(
                PatrolShopCC::class.java,
                Type<PatrolShopCcBinding>(R.layout.patrol_shop_cc_item).onBind { holder ->
                    holder.binding.root.setOnClickListener {
                        // Opens the contacts picker with the current selection, so earlier choices
                        // show as selected; the result comes back to the listener below.
                        ARouter.getInstance().build("/selravia/contacts_list_activity")
                            .withBoolean("is_hide_cb", false)
                            .withInt("selectPattern", 2)
                            .withInt("functionPointName", 5)
                            .withInt("module", 5)
                            .withSerializable("select_list", selectedUserList)
                            .navigation(baseActivity, contactsRequestCode)
                    }
                }
            )

        // Runs for every activity result but only acts when data is present, the result code is
        // 6666 and the request code is contactsRequestCode.
        baseActivity?.addActivityResultListener { requestCode, resultCode, data ->
            if (data != null && resultCode == 6666 && requestCode == contactsRequestCode) {
                // Assumes the PatrolShopCC row sits second to last in items; a different element
                // there makes the cast throw ClassCastException.
                val cc = items[items.lastIndex - 1] as PatrolShopCC
                selectedUserList.clear()
                // A missing or non-list extra leaves the selection empty, which clears the copy
                // recipients below.
                data.getSerializableExtra("selected_list").let {
                    if (it is ArrayList<*>) {
                        // Unchecked cast: the list elements are taken to be UserDetailOutsItem.
                        selectedUserList.addAll(it as ArrayList<UserDetailOutsItem>)
                    }
                }
                // Rebuilds the names and IDs from scratch. For example, users named X and Y give
                // the text "X,Y" after the trailing comma is trimmed, and a count of "2".
                val builder = StringBuilder()
                cc.ccUserList.clear()
                selectedUserList.forEach { user ->
                    builder.append(user.realName).append(',')
                    cc.ccUserList.add(CcUserId(user.id))
                }
                cc.ccUserName = builder.trimEnd(',').toString()
                cc.ccUserNumber = selectedUserList.size.toString()
                // Refreshes the adapter with the whole list so the copy row shows the new names
                // and count.
                mLastAdapterManager.notifyDataChange(items)
            }
        }
    }

    /**
     * In preview mode it waits one second, then asks the form type to build a preview from the
     * arrangement, shop, checklist and parent IDs. Otherwise it fetches the saved report by
     * reportId.
     */
    fun loadReport() {

        // Despite its name, this holds the source Observable. The same Observable is also passed
        // to ReportObserver.
        val disposable = if (isPreview) {
            Observable.timer(1, TimeUnit.SECONDS).flatMap {
                mFormType.previewReport(patrolShopArrangeId, shopId, checkListId, mParentFormID)
            }
        } else {
            mFormType.findReport(reportId)
        }
        // No request is made when the fragment has no baseActivity.
        baseActivity?.run {
            disposable.compose(RxSchedulers.ioToMain())
                .subscribe(ReportObserver(this, this, this@PatrolShopReportFragment, disposable))
        }
    }

    /**
     * Appends header, table and footer rows for the current form type. Most rows go into the items
     * parameter, but rulesArray and the HUI_ZONG divider go into this.items. The two are the same
     * list only when the caller passes this.items.
     */
    fun updateTableData(items: ArrayList<Any>) {
        // Score as a percentage string, or empty when realTotal is not positive or realScore is
        // negative. For example, 45 of 60 gives 0.75 times 100, which is 75 with trailing zeros
        // stripped, then "%" is appended.
        val scorePercent =
            if (tableModel.realTotal > 0) if (tableModel.realScore >= 0) (tableModel.realScore.toFloat()
                .div(
                    tableModel.realTotal
                )
                .times(100)).stripTrailingZeros()
                .toString() + "%" else "" else "" //总分是0或者低于0则占比为""
        when (mFormType) {
            FormType.RVR_TYPE -> {
                // Builds the statistics-method title from every option name. The option label and
                // ")" are passed in, and names are separated by "、".
                val checkListNames =
                    OptionModel.joinOptions(
                        getString(R.string.option),
                        ")",
                        tableModel.options,
                        "、",
                        UpdateTableDataTitle
                    )
                //ListHead
                items.add(
                    PSPReportTitle(
                        getString(R.string.Statistical_method),
                        checkListNames,
                        type = 666
                    )
                )
                //Table
                items.add(
                    CellItem(
                        getString(R.string.Checklist_item),
                        "",
                        getString(R.string.Option_statistics),
                        1
                    )
                )
                // One row per checklist kind; its third column joins each option's pick count,
                // using UpdateTableData11.
                tableModel.checklistKindScoreArr.forEach { checklistKindScoreModel: ChecklistKindScoreModel ->
                    items.add(
                        CellItem(
                            checklistKindScoreModel.kindName,
                            "",
                            OptionModel.joinOptions(
                                checklistKindScoreModel.optionKind,
                                "、",
                                UpdateTableData11
                            ),
                            3
                        )
                    )
                }
                //TableFoot
                items.add(
                    CellItem(
                        getString(R.string.Total_score),
                        "",
                        OptionModel.joinOptions(tableModel.options, "、", UpdateTableData2),
                        2
                    )
                )
                this.items.addAll(tableModel.rulesArray)
            }
            FormType.XUAN_XIANG_TYPE -> {
                // Score title showing "realScore/realTotal", the percentage and the summary image;
                // the score label is padded with spaces.
                items.add(
                    PSPReportTitle(
                        getString(R.string.score_f, "          "),
                        "${tableModel.realScore}/${tableModel.realTotal}",
                        scorePercent,
                        tableModel.scoreSummaryImg,
                        666
                    )
                )
                items.add(
                    CellItem(
                        getString(R.string.Checklist_item),
                        getString(R.string.The_actual_score),
                        getString(R.string.percent),
                        1
                    )
                )
                // One row per kind. scoreRate is a fraction, so 0.8 becomes 80 before stripping
                // trailing zeros, and a null rate leaves the cell empty.
                tableModel.checklistKindScoreArr.forEachIndexed { _, checklistKindScoreModel: ChecklistKindScoreModel ->
                    items.add(
                        CellItem(
                            checklistKindScoreModel.kindName,
                            checklistKindScoreModel.realScore.toString(),
                            if (checklistKindScoreModel.scoreRate != null) "${checklistKindScoreModel.scoreRate!!.times(
                                100
                            ).stripTrailingZeros()}%" else ""
                        )
                    )
                }
                // The total row is omitted when scorePercent is empty, that is, when realTotal is
                // not positive or realScore is negative.
                if (scorePercent.isNotBlank()) {
                    items.add(
                        CellItem(
                            getString(R.string.Total_score),
                            tableModel.realScore.toString(),
                            scorePercent,
                            2
                        )
                    )
                }
                this.items.addAll(tableModel.rulesArray)
            }
            FormType.HUI_ZONG_TYPE -> {
                // The result tip, its rule text and a divider appear only when the model has a
                // result tip.
                if (tableModel.hasResultTip) {
                    items.add(PSPReportTitle(tableModel.resultTip))
                    items.add(RuleModel(0, null, tableModel.configureResult))
                    this.items.add(IndexDividerItem())
                }
                // The inspection result title shows summaryOption in red text.
                items.add(
                    PSPReportTitle(
                        getString(R.string.Inspection_result),
                        null,
                        tableModel.summaryOption.createColoredText(Color.RED),
                        null,
                        666
                    )
                )
                // Each relation form becomes a row bound by InitView6.
                items.addAll(tableModel.relationForm)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onActivityCreated so the refresh subscriber stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Switches from preview to viewing the saved report. reportId must already be non-blank,
     * because loadReport now takes the findReport path.
     */
    fun exitPreview() {
        isPreview = false
        // isPreview was just set to false, so this always shows the store inspection report title.
        toolbar.setTitle(
            if (isPreview) getString(R.string.Inspection_report_preview) else
                getString(R.string.Store_Inspection_Report)
        )
        // Clears the old rows before the reload adds new ones.
        items.clear()
        LogUtils.log("ddd", reportId)
        isRefreshed = true
        loadReport()
    }

    /**
     * Runs on the main thread for every posted String. Only the checklist-finished event reloads,
     * using the same form-type choice as onActivityCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(s: String) {
        if (TextUtils.equals(s, "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED")) {
            if (mFormType == FormType.ABILITY_TYPE) {
                loadAbilityReport()
            } else {
                loadReport()
            }
        }
    }

    /**
     * Formats an option as its pick count, for the per-kind cells in the RVR table.
     */
    object UpdateTableData11 : (OptionModel) -> String {
        override fun invoke(it: OptionModel): String {
            return it.mPickCount.toString()
        }

    }


    /**
     * Gives the same pick-count text as UpdateTableData11; it is used for the RVR total-score row.
     */
    object UpdateTableData2 : (OptionModel) -> String {
        override fun invoke(it: OptionModel): String {
            return it.mPickCount.toString()
        }

    }


    /**
     * Formats an option as its name, for the RVR statistics-method title.
     */
    object UpdateTableDataTitle : (OptionModel) -> String {
        override fun invoke(it: OptionModel): String {
            return it.optionName
        }

    }





    /**
     * Binds one relation-form row. An unfinished checklist shows "not completed" and opens its
     * form on click. A finished one shows its time and a result, and opens its report on click.
     */
    inner class InitView6 : (Holder<RelationFormBinding>) -> Unit {
        override fun invoke(holder: Holder<RelationFormBinding>) {
            holder.binding.apply {
                // The bound item is asserted non-null.
                val item = holder.binding.item!!


                tvTitle.text = item.formName

                if (item.checklistStatus == CHECKLIST_STATUS.notFinish.code) {
                    tvSubTitle.visibility = View.GONE
                    tvResult.text = this@PatrolShopReportFragment.getString(R.string.not_completed)

                    // Opens the form type given by the item's code, using the fragment's
                    // arrangement, shop and parent IDs with the item's own checklist ID and name.
                    root.onClick {
                        FormType.lookup.fromCode(item.formType).openForm(
                            baseActivity!!, patrolShopArrangeId, shopId,
                            item.checklistID.toString(), mParentFormID, item.formName
                        )
                    }
                } else {

                    tvSubTitle.visibility = View.VISIBLE
                    tvSubTitle.text = item.checkFormTime
                    // The result text depends on the item's form type code.
                    when (item.formType) {

                        FormType.XUAN_XIANG_TYPE.code -> {
                            // Joins "name count" for each option with "、", for example "A 2、B 1".
                            tvResult.text =
                                    OptionModel.joinOptions(
                                        item.kindOptionArray, "、",
                                        { "${it.optionName} ${it.mPickCount}" }
                                    )
                        }

                        FormType.COMMON_TYPE.code -> {
                            tvResult.text =
                                    createColoredText(this@PatrolShopReportFragment.getString(R.string.completed), 0xFF0aa70b.toInt())
                        }
                        else -> {
                            // When the current user's isHideScore is set, HtmlUtils.hide is
                            // applied to tvResult and no score text is set.
                            if (UserManager.currentUser().isHideScore) {
                                HtmlUtils.hide(tvResult)
                            } else {
                                // The rate is a fraction; for example, score 7 with rate 0.875
                                // gives ":7 (88%)" after rounding 87.5.
                                tvResult.text = this@PatrolShopReportFragment.getString(R.string.score_f,
                                        ":${item.score} (${(item.scoreRate * 100).roundToInt()}%)")
                            }
                        }
                    }

                    // Opens the report for this item's reportID with its form type.
                    root.onClick {
                        FormType.lookup.fromCode(item.formType)
                                .openReport(baseActivity!!, item.reportID.toString())
                    }
                }
            }
        }

    }


    /**
     * Binds the bottom action button according to item.type. Type 1 requests a review, type 2
     * disables the button, and any other type generates and saves the report. Click subscriptions
     * are added to the fragment's disposables.
     */
    class InitView5(val fragment: PatrolShopReportFragment) : (Holder<TaskProcessButtonBinding>) -> Unit {
        override fun invoke(it: Holder<TaskProcessButtonBinding>) {
            it.binding.apply {
                val item = it.binding.item!!
                when (item.type){
                    1 -> {
                        fragment.disposables.add(
                                RxView.clicks(tvSubmit).subscribe {
                                    // Sends tableModel's reportID for review; on success it shows
                                    // a toast and reloads the report.
                                    RetrofitClient.apiService.reportReview(mapOf("reportID" to fragment.tableModel.reportID.toString()))
                                            .compose(RxSchedulers.applySchedulers())
                                            .subscribe(object : ErrorObserver<String>(fragment.baseActivity!!, false) {
                                                override fun onNext(t: String) {
                                                    super.onNext(t)
                                                    Toast.makeText(fragment.requireActivity(),
                                                            fragment.getString(R.string.request_succeeded),
                                                            Toast.LENGTH_SHORT).show()

                                                    fragment.loadReport()
                                                }
                                            })
                                }
                        )
                    }

                    2 -> {

                        // Type 2 only disables the button and attaches no click handler.
                        tvSubmit.isEnabled = false

                    }
                    else -> {
                        tvSubmit.text = fragment.getString(R.string.Generate_report)
                        // throttleFirst drops further clicks within 500 ms of the first, so a
                        // quick double tap sends one save.
                        fragment.disposables.add(
                                RxView.clicks(tvSubmit).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {

                                    // Each ID is parsed with toLong, so a blank or non-numeric ID
                                    // throws NumberFormatException before anything is sent.
                                    val model = ReportSubmitModel(fragment.patrolShopArrangeId.toLong(), fragment.shopId.toLong(), fragment.checkListId.toLong())
                                    // When tableModel has addition entries, each one takes the
                                    // current value from the ObservableRuleItem row with the same
                                    // itemID. An entry with no matching row keeps its old value.
                                    if (fragment.tableModel.additionArray.isNotEmpty()) {
                                        // copy the values entered in the rule items into the matching addition entries
                                        for (item2 in fragment.items) {

                                            if (item2 !is ObservableRuleItem) continue
                                            val itemSuggest = item2
                                            for (item3 in fragment.tableModel.additionArray) {

                                                if (itemSuggest.itemID == item3.itemID){
                                                    item3.value = itemSuggest.observableValue.get().toString()
                                                }
                                            }
                                        }
                                        model.additionArray.addAll(fragment.tableModel.additionArray)
                                    }

                                    // Every PatrolShopCC row in the list overwrites the copy IDs,
                                    // so the last one wins.
                                    for (item in fragment.items) {

                                        if (item is PatrolShopCC) {

                                            fragment.tableModel.additionalCcUserIds = item.getAdditionalCcUserIds()
                                        }
                                    }

                                    fragment.tableModel.parentFormID = fragment.mParentFormID
                                    // Needs an AcciRepInput row in items; if there is none,
                                    // indexOfFirst gives -1 and the lookup throws. A null input
                                    // value becomes an empty summary.
                                    val summary = fragment.items[fragment.items.indexOfFirst {
                                        it is AcciRepInput
                                    }].let { it as AcciRepInput }.defaultValue.get() ?: ""


                                    model.summary = summary

                                    // The remaining fields are copied from tableModel, with a null
                                    // summary image becoming empty text.
                                    model.checkDate = fragment.tableModel.checkDate
                                    model.realScore = fragment.tableModel.realScore
                                    model.realTotal = fragment.tableModel.realTotal.toString()
                                    model.scoreSummaryImg = fragment.tableModel.scoreSummaryImg ?: ""
                                    model.parentFormID = fragment.mParentFormID
                                    model.additionalCcUserIds = fragment.tableModel.additionalCcUserIds

                                    // The action is passed to ReportSaveObserver along with its
                                    // result, and nothing is subscribed without baseActivity.
                                    val submitReportRequest = ReportSaveAction(fragment, model, summary)
                                    fragment.baseActivity?.let {
                                        submitReportRequest.invoke().subscribe(ReportSaveObserver(it, it, fragment, submitReportRequest))
                                    }
                                }
                        )
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Packs the IDs into arguments under the keys that initView reads. Null strings are stored
         * as given; initView turns them into empty text, except formType, which must be a numeric
         * code.
         */
        fun newInstance(
            reportId: String?,
            patrolShopArrangeId: String?,
            shopId: String?,
            checkListId: String?,
            formType: String?,
            parentFormId: String?
        ): PatrolShopReportFragment {
            return PatrolShopReportFragment().apply {
                arguments = Bundle().apply {
                    putString("param_table_report_id", reportId)
                    putString("param_patrolShopArrangeId", patrolShopArrangeId)
                    putString("param_shopId", shopId)
                    putString("param_checkListId", checkListId)
                    putString("param_form_type", formType)
                    putString("param_parentFormID", parentFormId)
                }
            }
        }
    }
}
