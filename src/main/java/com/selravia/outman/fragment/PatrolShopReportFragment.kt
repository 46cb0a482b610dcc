package com.selravia.outman.fragment

import android.view.View
import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.RelationFormBinding
import com.selravia.business_manager.databinding.TaskProcessButtonBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.table_hui_zong.model.CHECKLIST_STATUS
import com.selravia.business_manager.ui.table_rvr_dre.ObservableRuleItem
import com.selravia.business_manager.ui.table_rvr_dre.ReportSubmitModel
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.utils.createColoredText
import com.selravia.data.user.UserManager
import com.selravia.outman.models.PatrolShopCC
import com.selravia.outman.models.acci_rep.AcciRepInput
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.HtmlUtils
import com.github.nitrico.lastadapter.Holder
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.jetbrains.anko.sdk25.coroutines.onClick

class PatrolShopReportFragment : BaseFragment() {

    private var shopId: String = ""
    private var parentFormId: String = ""
    private var patrolShopArrangeId: String = ""
    private var checkListId: String = ""


    object UpdateTableData11 : (OptionModel) -> String {
        override fun invoke(it: OptionModel): String {
            return it.mPickCount.toString()
        }

    }


    object UpdateTableData2 : (OptionModel) -> String {
        override fun invoke(it: OptionModel): String {
            return it.mPickCount.toString()
        }

    }


    object UpdateTableDataTitle : (OptionModel) -> String {
        override fun invoke(it: OptionModel): String {
            return it.optionName
        }

    }





    /**
     * Inner so the click handlers can read the fragment's ids; InitView5 is nested and takes the
     * fragment explicitly instead.
     */
    inner class InitView6 : (Holder<RelationFormBinding>) -> Unit {
        override fun invoke(holder: Holder<RelationFormBinding>) {
            holder.binding.apply {
                // The binding's item must be set before this runs, or the !! throws.
                val item = holder.binding.item!!


                tvTitle.text = item.formName

                // Unfinished rows open the form for filling; every other status opens the report
                // by reportID instead.
                if (item.checklistStatus == CHECKLIST_STATUS.notFinish.code) {
                    tvSubTitle.visibility = View.GONE
                    tvResult.text = this@PatrolShopReportFragment.getString(R.string.not_completed)

                    root.onClick {
                        FormType.lookup.confirm(item.formType).openForm(
                            baseActivity!!, patrolShopArrangeId, shopId,
                            item.checklistID.toString(), parentFormId, item.formName
                        )
                    }
                } else {

                    tvSubTitle.visibility = View.VISIBLE
                    tvSubTitle.text = item.checkFormTime
                    when (item.formType) {

                        FormType.XUAN_XIANG_TYPE.code -> {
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
                            // Users with isHideScore see no score at all, not even a placeholder.
                            if (UserManager.currentUser().isHideScore) {
                                HtmlUtils.hide(tvResult)
                            } else {
                                // scoreRate is a fraction, so 0.856 shows as 86% after multiplying
                                // by 100 and rounding.
                                tvResult.text = this@PatrolShopReportFragment.getString(R.string.score_f,
                                        ":${item.score} (${(item.scoreRate * 100).roundToInt()}%)")
                            }
                        }
                    }

                    root.onClick {
                        FormType.lookup.confirm(item.formType)
                                .openReport(baseActivity!!, item.reportID.toString())
                    }
                }
            }
        }

    }


    class InitView5(val fragment: PatrolShopReportFragment) : (Holder<TaskProcessButtonBinding>) -> Unit {
        override fun invoke(it: Holder<TaskProcessButtonBinding>) {
            it.binding.apply {
                val item = it.binding.item!!
                when (item.type){
                    1 -> {
                        fragment.disposables.b(
                                c.d.a.b.a.a(tvSubmit).G {
                                    RetrofitClient.apiService.reportReview(mapOf("reportID" to fragment.tableModel.reportID.toString()))
                                            .f(RxSchedulers.applySchedulers())
                                            .a(object : ErrorObserver<String>(fragment.baseActivity!!, false) {
                                                override fun onNext(t: String) {
                                                    super.onNext(t)
                                                    Toast.makeText(fragment.requireActivity(),
                                                            fragment.getString(R.string.request_succeeded),
                                                            Toast.LENGTH_SHORT).show()

                                                    // The report is reloaded only after a successful
                                                    // review response.
                                                    fragment.reloadReport()
                                                }
                                            })
                                }
                        )
                    }

                    2 -> {

                        // Type 2 only disables the button and registers no click handler.
                        tvSubmit.isEnabled = false

                    }
                    else -> {
                        tvSubmit.text = fragment.getString(R.string.Generate_report)
                        fragment.disposables.b(
                                c.d.a.b.a.a(tvSubmit).L(500, TimeUnit.MILLISECONDS).G {

                                    // The three ids must already hold numeric strings, because
                                    // toLong throws on the initial empty value.
                                    val model = ReportSubmitModel(fragment.patrolShopArrangeId.toLong(), fragment.shopId.toLong(), fragment.checkListId.toLong())
                                    if (fragment.tableModel.additionArray.isNotEmpty()) {
                                        // copy the values entered in the rule items into the matching addition entries
                                        for (item2 in fragment.items) {

                                            if (item2 !is ObservableRuleItem) continue
                                            val itemSuggest = item2
                                            // The addition entries in tableModel are changed in
                                            // place, so the values written here persist after
                                            // submit and are the same objects added to model.
                                            for (item3 in fragment.tableModel.additionArray) {

                                                if (itemSuggest.itemID == item3.itemID){
                                                    item3.value = itemSuggest.observableValue.g().toString()
                                                }
                                            }
                                        }
                                        model.additionArray.addAll(fragment.tableModel.additionArray)
                                    }

                                    // No break here, so with several PatrolShopCC items the last
                                    // one's cc user ids win.
                                    for (item in fragment.items) {

                                        if (item is PatrolShopCC) {

                                            fragment.tableModel.additionalCcUserIds = item.additionalCcUserIds
                                        }
                                    }

                                    // parentFormID is set on both tableModel and model before
                                    // sending.
                                    fragment.tableModel.parentFormID = fragment.parentFormId
                                    // fragment.items must hold an AcciRepInput, since indexOfFirst
                                    // gives -1 otherwise and indexing with -1 throws; the first
                                    // match supplies the summary, and a null value becomes "".
                                    val summary = fragment.items[fragment.items.indexOfFirst {
                                        it is AcciRepInput
                                    }].let { it as AcciRepInput }.defaultValue.g() ?: ""


                                    model.summary = summary

                                    model.checkDate = fragment.tableModel.checkDate
                                    model.realScore = fragment.tableModel.realScore
                                    model.realTotal = fragment.tableModel.realTotal.toString()
                                    // A missing summary image is sent as an empty string.
                                    model.scoreSummaryImg = fragment.tableModel.scoreSummaryImg ?: ""
                                    model.parentFormID = fragment.parentFormId
                                    model.additionalCcUserIds = fragment.tableModel.additionalCcUserIds

                                    val submitReportRequest = SubmitReportRequest(model, summary)
                                    // Without an attached activity the click does nothing and no
                                    // request is sent.
                                    fragment.baseActivity?.let {
                                        submitReportRequest.createObservable().a(ReportSaveObserver(it, it, submitReportRequest))
                                    }
                                }
                        )
                    }
                }
            }
        }

    }

}
