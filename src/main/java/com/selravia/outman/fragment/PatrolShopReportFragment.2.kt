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
import com.selravia.business_manager.databinding.TableEditBinding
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
import com.selravia.business_manager.ui.table_rvr_dre.rows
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

class PatrolShopReportFragment : BaseFragment() {
    private lateinit var mLastAdapterManager: LastAdapterManager
    private lateinit var items: ArrayList<Any>
    private var reportId = "" //表单报告ID
    private var patrolShopArrangeId = ""
    private var shopId = ""
    private var checkListId = ""
    private var isPreview = false//是否是本地预览模式
    private var isDraft = false//是否是对草稿进行再次保存
    private var isRefreshed = false
    private val selectedUserList = ArrayList<UserDetailOutsItem>()
    private val contactsRequestCode = 666

    private lateinit var mFormType: FormType
    private lateinit var mParentFormID: String
    private lateinit var tableModel: ReportVo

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

    override fun onCreate4(savedInstanceState: Bundle?) {
        super.onCreate4(savedInstanceState)
        // Registration comes before the first load, so a finish event posted during loading is
        // still received. It is undone in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this)
        initView()
        // Ability reports use their own endpoint and observer. All other form types go through
        // loadReport.
        if (mFormType == FormType.ABILITY_TYPE) {
            loadAbilityReport()
        } else {
            loadReport()
        }
    }

    private fun initView() {
        mLastAdapterManager = LastAdapterManager(rlv_content)
        items = arrayListOf()
        arguments?.run {
            reportId = getString("param_table_report_id").orEmpty()
            // A blank report id means nothing is saved yet. The report is then built locally from
            // the arrange, shop and checklist ids.
            if (reportId.isBlank()) {//如果报告id为空白就是本地预览
                isPreview = true
                patrolShopArrangeId = getString("param_patrolShopArrangeId").orEmpty()
                shopId = getString("param_shopId").orEmpty()
                checkListId = getString("param_checkListId").orEmpty()
            }
            // A dash in the id marks a draft being saved again. The dashes are stripped to get the
            // id used in requests.
            if (reportId.contains("-")) {//这是对草稿进行再次保存
                isDraft = true
                reportId = reportId.replace("-", "")
            }
            // The form type argument is required and must be a numeric code. If it is missing, the
            // non-null assertion throws; if it is not a number, toInt throws.
            mFormType = getString("param_form_type")?.let {
                FormType.lookup.fromCode(it.toInt())
            }!!
            mParentFormID = getString("param_parentFormID").orEmpty()
        }
        toolbar.setTitle(
            if (isPreview) getString(R.string.Inspection_report_preview) else
                getString(R.string.Store_Inspection_Report)
        )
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
                    .h { holder ->
                        holder.binding.etValue.isFocusable = isPreview//表格预览模式的时候，表格的etValue是可以编辑的
                    }
            ).registerType(
                PSPReportTitle::class.java,
                Type<PspReportTitleBinding>(R.layout.item_psp_report_title).h { holder ->
                    holder.binding.root.setOnClickListener {
                        (holder.binding.title?.type).apply {
                            // Only titles of type 777, 778 and 555 react to clicks. Other types,
                            // such as the 666 headers, do nothing.
                            when (this) {
                                777 -> {
                                    // In preview the form is still open underneath, so closing
                                    // this screen returns to it.
                                    if (isPreview) {
                                        baseActivity?.finish()
                                    } else {
                                        // Outside preview, the form is opened again from the
                                        // loaded report, so tableModel must already be set.
                                        mFormType.openForm(
                                            baseActivity!!,
                                            tableModel.patrolShopArrangeID.toString(),
                                            tableModel.shopID.toString(),
                                            reportId,
                                            mParentFormID,
                                            ""
                                        )
                                        // After the form opens, a Pair event is posted to put it
                                        // in view mode. The key depends on whether the form is
                                        // RVR.
                                        EventBus.getDefault()
                                            .post((if (mFormType == FormType.RVR_TYPE) "TableMainActivity_isViewMode" else "SelectItemMainActivity_isViewMode") to true)
                                    }
                                }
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
                                    // Request code 555 is shared with the title type that triggers
                                    // it.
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
                rows.CellItem::class.java,
                Type<ViewDataBinding>(R.layout.table_layout_item).h(cellStyler)
            ).registerType(
                TaskProcessButtonModel::class.java,
                Type<ViewDataBinding>(R.layout.item_task_process_bottom_button).h(
                    TaskProcessButtonBinder(this)
                )
            )
            .registerType(
                RelationForm::class.java,
                Type<ViewDataBinding>(R.layout.item_psp_hui_zong).h(
                    RelationFormBinder(this)
                )
            )
            .registerType(
                FormReportRectifyitem::class.java, Type<RectifyItemBinding>(R.layout.item_report_recitiy).h {
                    holder ->
                    holder.binding.root.setOnClickListener {
                        // rectifyItem must be bound before a click, or the non-null assertion
                        // throws.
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
                Type<PatrolShopCcBinding>(R.layout.patrol_shop_cc_item).h { holder ->
                    holder.binding.root.setOnClickListener {
                        // The current selection is passed in, so the picker opens with the users
                        // already chosen. Its result is handled by the listener registered below.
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

        baseActivity?.addActivityResultListener { requestCode, resultCode, data ->
            if (data != null && resultCode == 6666 && requestCode == contactsRequestCode) {
                // The CC row is expected to be the second-to-last entry in items; any other layout
                // makes this cast throw.
                val cc = items[items.lastIndex - 1] as PatrolShopCC
                // The selection is cleared before the extra is read, so a missing or non-list
                // "selected_list" leaves no users selected.
                selectedUserList.clear()
                data.getSerializableExtra("selected_list").let {
                    if (it is ArrayList<*>) {
                        selectedUserList.addAll(it as ArrayList<UserDetailOutsItem>)
                    }
                }
                val builder = StringBuilder()
                cc.ccUserList.clear()
                selectedUserList.forEach { user ->
                    builder.append(user.realName).append(',')
                    cc.ccUserList.add(CcUserId(user.id))
                }
                // Drops the comma after the last name, so users A and B give "A,B". An empty
                // selection gives "" and a count of "0".
                cc.ccUserName = builder.trimEnd(',').toString()
                cc.ccUserNumber = selectedUserList.size.toString()
                mLastAdapterManager.setData(items)
            }
        }
    }

    private fun loadReport() {

        // Preview builds the report from the stored ids after a one-second timer. Otherwise the
        // saved report is fetched by reportId.
        val disposable = if (isPreview) {
            Observable.timer(1, TimeUnit.SECONDS).flatMap {
                mFormType.previewReport(patrolShopArrangeId, shopId, checkListId, mParentFormID)
            }
        } else {
            mFormType.findReport(reportId)
        }
        // Without an attached activity nothing is subscribed, so no request is made.
        baseActivity?.run {
            // The source is also handed to the observer along with the three receivers.
            disposable.compose(RxSchedulers.ioToMain())
                .subscribe(ReportObserver(this, this, this@PatrolShopReportFragment, disposable))
        }
    }

    private fun updateTableData(items: ArrayList<Any>) {
        // Percentage of realScore over realTotal, e.g. 45 of 60 gives 75 followed by "%". It is
        // empty when the total is not positive or the score is negative.
        val scorePercent =
            if (tableModel.realTotal > 0) if (tableModel.realScore >= 0) (tableModel.realScore.toFloat()
                .div(
                    tableModel.realTotal
                )
                .times(100)).stripTrailingZeros()
                .toString() + "%" else "" else "" //总分是0或者低于0则占比为""
        // Each form type adds its own rows. Types not listed here add nothing.
        when (mFormType) {
            FormType.RVR_TYPE -> {
                val checkListNames =
                    OptionModel.joinOptionsWithSuffix(
                        getString(R.string.option),
                        ")",
                        tableModel.options,
                        "、",
                        OptionTitleFormatter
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
                    rows.CellItem(
                        getString(R.string.Checklist_item),
                        "",
                        getString(R.string.Option_statistics),
                        1
                    )
                )
                // One row per checklist kind, joining its option counts with "、". The trailing 3
                // selects the body-row style.
                tableModel.checklistKindScoreArr.forEach { checklistKindScoreModel: ChecklistKindScoreModel ->
                    items.add(
                        rows.CellItem(
                            checklistKindScoreModel.kindName,
                            "",
                            OptionModel.joinOptionKinds(
                                checklistKindScoreModel.optionKind,
                                "、",
                                OptionKindFormatter
                            ),
                            3
                        )
                    )
                }
                //TableFoot
                items.add(
                    rows.CellItem(
                        getString(R.string.Total_score),
                        "",
                        OptionModel.joinOptionKinds(tableModel.options, "、", OptionTotalFormatter),
                        2
                    )
                )
                // This writes to the fragment's own list, not to the items parameter.
                this.items.addAll(tableModel.rulesArray)
            }
            FormType.DDC_TYPE -> {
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
                    rows.CellItem(
                        getString(R.string.Checklist_item),
                        getString(R.string.The_actual_score),
                        getString(R.string.percent),
                        1
                    )
                )
                // scoreRate is a fraction, so 0.85 shows as 85%. A null rate leaves the cell
                // empty.
                tableModel.checklistKindScoreArr.forEachIndexed { _, checklistKindScoreModel: ChecklistKindScoreModel ->
                    items.add(
                        rows.CellItem(
                            checklistKindScoreModel.kindName,
                            checklistKindScoreModel.realScore.toString(),
                            if (checklistKindScoreModel.scoreRate != null) "${checklistKindScoreModel.scoreRate!!.times(
                                100
                            ).stripTrailingZeros()}%" else ""
                        )
                    )
                }
                // The total row appears only when scorePercent is non-blank, that is, when the
                // total is above zero and the score is not negative.
                if (scorePercent.isNotBlank()) {
                    items.add(
                        rows.CellItem(
                            getString(R.string.Total_score),
                            tableModel.realScore.toString(),
                            scorePercent,
                            2
                        )
                    )
                }
                // As in the RVR branch, the rules go into the fragment's list rather than the
                // parameter.
                this.items.addAll(tableModel.rulesArray)
            }
            FormType.HUI_ZONG_TYPE -> {
                // The result tip, its rule and a divider appear only when the model says a tip
                // exists.
                if (tableModel.hasResultTip) {
                    items.add(PSPReportTitle(tableModel.resultTip))
                    items.add(RuleModel(0, null, tableModel.configureResult))
                    this.items.add(IndexDividerItem())
                }
                items.add(
                    PSPReportTitle(
                        getString(R.string.Inspection_result),
                        null,
                        tableModel.summaryOption.createColoredText(Color.RED),
                        null,
                        666
                    )
                )
                // Related forms follow the inspection-result title.
                items.addAll(tableModel.relationForm)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun exitPreview() {
        // The flag is cleared before the title is set, so the non-preview title is shown.
        isPreview = false
        toolbar.setTitle(
            if (isPreview) getString(R.string.Inspection_report_preview) else
                getString(R.string.Store_Inspection_Report)
        )
        // The list is emptied first so the reload does not append to the previous rows.
        items.clear()
        LogUtils.log("ddd", reportId)
        isRefreshed = true
        loadReport()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(s: String) {
        // Any other string posted on the bus is ignored.
        if (TextUtils.equals(s, "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED")) {
            if (mFormType == FormType.ABILITY_TYPE) {
                loadAbilityReport()
            } else {
                loadReport()
            }
        }
    }

    companion object {
        /**
         * All arguments may be null and are stored as given. A null or blank reportId later
         * selects preview mode, and formType must be a numeric code string.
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
