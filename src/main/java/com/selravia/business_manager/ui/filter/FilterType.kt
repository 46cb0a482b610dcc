/*
 * Kinds of filter row that BaseFilterItem.getView switches on, each with a distinct type number
 * from 1 to 15 in declaration order.
 */
package com.selravia.business_manager.ui.filter

import androidx.annotation.Keep

@Keep
enum class FilterType(var type: Int) {
    StringType(1),
    PopDialogType(2),
    ChoseDateType(3),
    ChoseSingleManType(4),
    ChoseMultManType(5),
    ChoseShopType(6),
    ChoseTaskType(7),
    ChoseRepairType(8),
    EditTextFilterType(9),
    ChoseBrandFilterType(10),
    ChoseAuditResultFilterType(11),
    ChoseDeptFilterType(12),
    ChoseSheetFilterType(13),
    ChoseMultShopType(14),
    ChoseAuditTypeFilterType(15) //审核状态 合格 不合格 超时
}
