/*
 * Sets up the one-shop repairs filter with a fixed shop row first, followed by the same rows as
 * the pending-repairs filter, and after the base read-back opens ShopRepairFilterActivity with
 * this model.
 */
package com.selravia.business_manager.ui.filter

import android.app.Activity
import android.content.Intent
import com.selravia.business_manager.ui.custom_view.KeyValueLayout
import com.selravia.business_manager.ui.task_weixiu.ShopRepairFilterActivity
import com.selravia.business_manager.ui.task_weixiu.filter.FilterActivity

/**
 * Filter of one shop's repairs: the shop (fixed), repairmen, status, report and repair dates.
 */
class ShopRepairFilterModel : BaseFilterModel() {
    var shopId: ArrayList<Long>? = null
    var shopName: String = ""
        set(value) {
            field = value
            // The shop row is list[0] because init adds it first; the base toModel leaves
            // StringType rows untouched, so this setter is what keeps the row's value in step with
            // shopName.
            list[0].itemValue = value
        }

    init {
        list.add(BaseFilterItem("门店", FilterType.StringType, showRightArrow = false))
        list.add(BaseFilterItem(EXECUTOR, FilterType.ChoseMultManType))
        list.add(BaseFilterItem(STATUS, FilterType.ChoseRepairType))
        list.add(BaseFilterItem(REPORT_DATE, FilterType.ChoseDateType))
        list.add(BaseFilterItem(REPAIR_DATE, FilterType.ChoseDateType))
    }

    override fun toModel(activity: Activity, views: List<KeyValueLayout>) {
        super.toModel(activity, views)
        activity.startActivity(
            Intent(activity, ShopRepairFilterActivity::class.java).putExtra(FilterActivity.getDataReturnKey(), this)
        )
    }
}
