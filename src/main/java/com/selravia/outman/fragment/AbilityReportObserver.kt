/*
 * Rebuilds the patrol shop report fragment's list from an ability report as soon as the Rx stream
 * delivers one. onNext first stores the converted table model on the fragment. It then clears
 * fragment.items and refills it in a fixed order: basic information, inspection result with its
 * result kinds, and the corrective action section. Along the way it points the toolbar's right
 * button at the rectify issue list. It ends by handing the whole list to the adapter manager.
 * requireView is called, so the fragment's view must exist when the result arrives.
 */
package com.selravia.outman.fragment

import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.table_ability.AbilityReportVo
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.activity.RectifyIssueListActivity
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.PSPReportTitle
import org.jetbrains.anko.startActivity

class AbilityReportObserver(val activity: BaseActivity, context: BaseActivity, val fragment: PatrolShopReportFragment) :
    ErrorObserver<AbilityReportVo>(context) {
    override fun onNext(t: AbilityReportVo) {
        super.onNext(t)

        //表格所需要的数据模型
        fragment!!.tableModel = t.asReportVo()

        // Clearing first means a second delivery replaces the rows instead of appending a
        // duplicate report below the old one.
        fragment!!.items.clear()
        fragment!!.items.add(PSPReportTitle(fragment!!.getString(R.string.basic_information), type = 0))

        //显示基本信息
        fragment!!.items.add(t.asPatrolShopReportHeader())

        fragment!!.items.add(IndexDividerItem())

        //检查结果
        fragment!!.items.add(
            PSPReportTitle(fragment!!.getString(R.string.Inspection_result),
                text1 = t.resultName ?: "",
                type = 555
            )
        )

        // A null resultKindArray adds nothing, so the result title is followed directly by the
        // next divider.
        t.resultKindArray?.let { fragment!!.items.addAll(it) }

        // The count is formatted into the toolbar text, so a reportProblemNum of 3 passes "3" to
        // non_compliance_item_f.
        fragment!!.requireView().findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar)!!
            .setRightText(fragment!!.getString(R.string.non_compliance_item_f, "${t.reportProblemNum}"))
        fragment!!.requireView().findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar)!!
            .setRightOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // fragment.reportId is read and converted with toLong only when the button is
                    // clicked, so a non-numeric id throws at that moment.
                    fragment.requireActivity().startActivity<RectifyIssueListActivity>(
                        "reportId" to fragment.reportId.toLong()
                    )
                }
            })

        //整改记录清单
        fragment!!.items.add(IndexDividerItem())
        fragment!!.items.add(
            PSPReportTitle(fragment!!.getString(R.string.title_corrective_action_form),
                text1 = fragment!!.getString(R.string.create_f, "+").createColoredText(
                    0xFF3C8FF1.toInt()
                ),
                type = 555
            )
        )
        fragment!!.items.addAll(t.formReportRectifyList)

        // The adapter is notified once, after every row has been added; mLastAdapterManager must
        // already be set.
        fragment!!.mLastAdapterManager!!.notifyDataChange(fragment!!.items)
    }

}
