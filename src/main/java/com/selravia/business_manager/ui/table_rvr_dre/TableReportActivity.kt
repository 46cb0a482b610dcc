/*
 * Shows a patrol-shop report by hosting a single fragment. It reads six string extras from the
 * launching intent. It passes them on unchanged, and possibly null, to the fragment placed in the
 * layout container.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Bundle
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.fragment.PatrolShopReportFragment

class TableReportActivity : BaseActivity() {


    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_table_report)
        this.applyStatusBarDefaultColor()
        // Each key carries the "TableReportActivity_" prefix; if a caller omits one, null is
        // passed on rather than an error raised.
        val report_id = intent.getStringExtra("TableReportActivity_report_id")
        val patrolShopArrangeId: String? = intent.getStringExtra("TableReportActivity_patrolShoparrangeId")
        val shop_id = intent.getStringExtra("TableReportActivity_shopId")
        val checklist_id = intent.getStringExtra("TableReportActivity_checklistId")
        val form_type = intent.getStringExtra("TableReportActivity_form_type")
        val parentFormID = intent.getStringExtra("TableReportActivity_parentFormID")
        // The fragment receives the values in this order, so keep it matched to the parameter
        // order of newInstance.
        supportFragmentManager.beginTransaction().add(
            R.id.fl,
            PatrolShopReportFragment.newInstance(
                report_id,
                patrolShopArrangeId,
                shop_id,
                checklist_id,
                form_type,
                parentFormID
            )
        ).commit()
    }
}
