package com.selravia.business_manager.ui.filter

import android.app.Activity
import com.selravia.business_manager.models.UserModel
import com.selravia.business_manager.ui.custom_view.KeyValueLayout
import com.selravia.business_manager.utils.DateUtils2
import java.io.Serializable

/**
 * A repair filter: its rows (list) and the values they hold. toModel reads the values back from
 * the row views, in list order, and opens the filtered list with this model.
 */
open class BaseFilterModel : Serializable {
    val list: ArrayList<BaseFilterItem> = ArrayList()

    /** The picked repairmen, also shown by the person rows. */
    var mExecutors: ArrayList<UserModel> = ArrayList()
        set(value) {
            field = value
            list.filter { it.itemtype == FilterType.ChoseMultManType || it.itemtype == FilterType.ChoseSingleManType }
                .forEach { it.mExecutors = value }
        }
    var shopStatus: Int? = null
    var reportDate: String? = null
    var repairDate: String? = null
    var brandId: Long? = null

    /** Takes the values of views (the rows of list) and opens the result screen. */
    open fun toModel(activity: Activity, views: List<KeyValueLayout>) {
        list.forEachIndexed { index, item ->
            val view = views.getOrNull(index) ?: return@forEachIndexed
            when (item.itemtype) {
                FilterType.ChoseMultManType, FilterType.ChoseSingleManType -> mExecutors = ArrayList(view.mExecutors)
                // The picked position follows RepairStatus order, whose keys start at 1.
                FilterType.ChoseRepairType -> (view.data as? Int)?.let {
                    shopStatus = it + 1
                    item.itemValue = RepairStatus.values()[it].value
                }
                FilterType.ChoseDateType -> (view.data as? Long)?.let {
                    val date = DateUtils2.formatDate(it, "yyyy-MM-dd")
                    if (item.itemName == REPORT_DATE) reportDate = date else repairDate = date
                    item.itemValue = TimeFormatter.formatDate(it)
                }
                else -> {
                }
            }
        }
    }

    companion object {
        const val EXECUTOR = "维修人员"
        const val STATUS = "维修状态"
        const val REPORT_DATE = "报修日期"
        const val REPAIR_DATE = "维修日期"
    }
}
