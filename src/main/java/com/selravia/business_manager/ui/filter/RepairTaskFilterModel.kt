/*
 * Sets up the four rows of the pending-repairs filter, then, after the base toModel has read the
 * row views into its fields, opens RepairTaskFilterActivity with this model as the extra.
 */
package com.selravia.business_manager.ui.filter

import android.app.Activity
import android.content.Intent
import com.selravia.business_manager.ui.custom_view.KeyValueLayout
import com.selravia.business_manager.ui.task_weixiu.RepairTaskFilterActivity
import com.selravia.business_manager.ui.task_weixiu.filter.FilterActivity

/**
 * Filter of the pending repairs: repairmen, status, report and repair dates.
 */
class RepairTaskFilterModel : BaseFilterModel() {
    var shopId: List<Long>? = null

    /**
     * The rows must stay in the order of the views toModel gets, since the base class pairs row i
     * with view i; the two date rows are told apart only by name.
     */
    init {
        list.add(BaseFilterItem(EXECUTOR, FilterType.ChoseMultManType))
        list.add(BaseFilterItem(STATUS, FilterType.ChoseRepairType))
        list.add(BaseFilterItem(REPORT_DATE, FilterType.ChoseDateType))
        list.add(BaseFilterItem(REPAIR_DATE, FilterType.ChoseDateType))
    }

    override fun toModel(activity: Activity, views: List<KeyValueLayout>) {
        super.toModel(activity, views)
        activity.startActivity(
            Intent(activity, RepairTaskFilterActivity::class.java).putExtra(FilterActivity.getDataReturnKey(), this)
        )
    }
}
