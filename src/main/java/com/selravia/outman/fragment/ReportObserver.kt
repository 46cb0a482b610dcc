/*
 * Turns a delivered ReportVo into the rows of the patrol shop report fragment. The sections depend
 * on three fragment flags: the form type (summary HUI_ZONG or not), isPreview and isDraft. Basic
 * information and high-risk words come first, then the summary input, then corrective actions or
 * the toolbar change, then logs and links or the preview buttons, then the review state. When the
 * fragment is marked refreshed, the report id is also broadcast over EventBus. The rows are
 * written into the shared fragment.items list, and the adapter is notified once at the end. After
 * that the list scrolls to the top and the comment count is loaded.
 */
package com.selravia.outman.fragment

import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.CommentUnionType
import com.selravia.business_manager.ui.comment.ParamCommentSelectIn
import com.selravia.business_manager.ui.comment.WidgetCommentView
import com.selravia.business_manager.ui.table_rvr_dre.ReportVo
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.activity.RectifyIssueListActivity
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.PSPReportTitle
import com.selravia.outman.models.PatrolShopCC
import com.selravia.outman.models.TaskProcessButtonModel
import com.selravia.outman.models.acci_rep.AcciRepInput
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class ReportObserver(val activity: BaseActivity, context: BaseActivity, val fragment: PatrolShopReportFragment,val  observable: io.reactivex.Observable<ReportVo>) :
    ErrorObserver<ReportVo>(context) {
    override fun onNext(t: ReportVo) {
        super.onNext(t)
        //这里通知一下接受者处理
        if (fragment.isRefreshed) {
            EventBus.getDefault().post(
                Triple(
                    "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED",
                    fragment.checkListId,
                    t.reportID.toString()
                )
            )
        }

        fragment.items.clear()

        // The table model is replaced before any rows are built, so the fragment holds the new
        // report while the list is refilled.
        fragment.tableModel = t

        fragment.items.add(PSPReportTitle(fragment.getString(R.string.basic_information), type = 0))

        fragment.items.add(t.asPatrolShopReportHeader())

        // Addition rules are listed only for summary forms; other form types skip them even when
        // the array has entries.
        if (t.additionArray.isNotEmpty() && fragment.mFormType == FormType.HUI_ZONG_TYPE) {
            t.additionArray.forEach {
                fragment.items.add(it.asRuleModelObserve())
            }
        }

        fragment.items.add(IndexDividerItem())

        // The section appears only when warnings exist, and its title carries the count, so four
        // warnings show "4".
        if (t.warningProblemList.isNotEmpty()) {
            fragment.items.add(
                PSPReportTitle(
                    fragment.getString(R.string.high_risk_hot_words),
                    text1 = t.warningProblemList.size.toString(),
                    type = 666
                )
            )
            fragment.items.addAll(t.warningProblemList)

            fragment.items.add(IndexDividerItem())
        }

        // updateTableData is given the list while it holds only the basic information and warning
        // rows, before the summary and later sections are appended.
        fragment.updateTableData(fragment.items)

        fragment.items.add(IndexDividerItem())


        //评估分析模块
        fragment.items.add(
            PSPReportTitle(
                fragment.getString(R.string.summary_analysis),
                type = 0
            )
        )

        // The summary input is marked uncomplete exactly when the fragment is in preview and
        // starts out filled with the report's saved summary.
        val acciRepInput = AcciRepInput(2).apply {
            statusUnComplete = fragment.isPreview
            defaultValue.set(t.summary)
            prompt = fragment.getString(R.string.Please_enter_audit_note)
        }
        fragment.items.add(acciRepInput)


        // For non-summary forms the toolbar is changed only when problems exist; with zero
        // problems it keeps whatever it already showed.
        if (fragment.mFormType != FormType.HUI_ZONG_TYPE) {
            if (t.reportProblemNum > 0) {
                fragment.requireView().findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar)!!
                    .setRightText(fragment.getString(R.string.non_compliance_item_f, " ${t.reportProblemNum}"))
                fragment.requireView().findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar)!!
                    .setRightOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // reportID and resultId are taken from this delivery's report, not
                            // read from the fragment when clicked.
                            fragment.requireActivity().startActivity<RectifyIssueListActivity>(
                                "reportId" to t.reportID, "resultId" to t.resultId
                            )
                        }
                    })

                // In preview the problem count still shows on the toolbar, but the corrective
                // action list is left out.
                if (!fragment.isPreview) {
                    //整改记录清单
                    fragment.items.add(IndexDividerItem())
                    fragment.items.add(
                        PSPReportTitle(
                            fragment.getString(R.string.title_corrective_action_form),
                            text1 = fragment.getString(R.string.create_f, "+").createColoredText(
                                0xFF3C8FF1.toInt()
                            ),
                            type = 555
                        )
                    )
                    fragment.items.addAll(t.formReportRectifyList)
                }
            }

        } else {
            fragment.requireView().findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar)!!.setRightInVisible()
        }

        // Outside preview the list gains logs and view links; in preview it gains the copy section
        // and a button instead.
        if (!fragment.isPreview) {

            fragment.items.add(IndexDividerItem())
            fragment.items.add(PSPReportTitle(fragment.getString(R.string.log), type = 0))

            //表项填写记录
            if (t.planLogList.isNotEmpty()) {
                // This flag is set on the report's own last log entry before it is added, so only
                // that row carries it.
                t.planLogList.last().isLast = true
                fragment.items.addAll(t.planLogList)
            }


            //查看详情
            if (fragment.mFormType != FormType.HUI_ZONG_TYPE) {
                fragment.items.add(IndexDividerItem())
                fragment.items.add(
                    PSPReportTitle(
                        fragment.getString(R.string.check_details),
                        text1 = fragment.getString(R.string.look_over), type = 777
                    )
                )

                // Drafts get the check details link but not the historical report link.
                if(!fragment.isDraft){
                    fragment.items.add(IndexDividerItem())
                    fragment.items.add(
                        PSPReportTitle(
                            fragment.getString(R.string.Historical_report),
                            text1 = fragment.getString(R.string.look_over), type = 778
                        )
                    )
                }
                fragment.items.add(IndexDividerItem())

            }
        } else {
            // In preview the copy row appears for summary forms, or for any form whose
            // mParentFormID is empty.
            if (fragment.mFormType == FormType.HUI_ZONG_TYPE || fragment.mParentFormID.isEmpty()
            ) {
                fragment.items.add(IndexDividerItem())
                fragment.items.add(PatrolShopCC())
            }

            fragment.items.add(TaskProcessButtonModel(false))
        }

        // Review status 1 or 2 adds a matching button; any other value adds none.
        if (t.reportReviewStatus == 1) {
            fragment.items.add(TaskProcessButtonModel(false, text = fragment.getString(R.string.Not_Acknowledged), type = 1))
        } else if (t.reportReviewStatus == 2) {
            fragment.items.add(TaskProcessButtonModel(false, text = fragment.getString(R.string.Acknowledged), type = 2))
        }



        fragment.mLastAdapterManager!!.notifyDataChange(fragment.items)
        // The list jumps back to the first row after each rebuild.
        fragment.requireView().findViewById<RecyclerView>(com.selravia.business_manager.R.id.rlv_content)!!.scrollToPosition(0)

        // The comment count is requested only when a report id is known; a blank id leaves the
        // comment view untouched.
        if (fragment.reportId.isNotBlank()) {
            fragment.requireView().findViewById<WidgetCommentView>(com.selravia.business_manager.R.id.mReportComment)!!.setCommentNum(
                ParamCommentSelectIn(
                    CommentUnionType.REPORT_DETAIL.getUnionType(),
                    fragment.reportId
                )
            )
        }

    }

}
