package com.selravia.business_manager.ui.personal_center

import androidx.annotation.DrawableRes
import com.selravia.business_manager.food_safty.R

/**
 * The states of a repair work order, by TRepairWork.workStatus value, with the screen title and
 * the list icon of each. 3 is the overdue repair, as the shop list and the filter show it.
 */
enum class RepairWorkStatus(val value: Int, val label: String) {
    pending_confirm_date(1, "待预约"),
    date_confirmed(2, "待维修"),
    pending_confirm_repair_date(8, "维修中"),
    pending_audit(4, "待验收"),
    audited(5, "已验收"),
    pending_out_of_date(6, "预约超时"),
    repair_stoped(7, "维修中止"),
    repair_out_of_date(3, "维修超时"),
    pending_confirm_repair_out_of_date(9, "确认超时");

    @DrawableRes // a mipmap id for the overdue states; both resolve through getDrawable
    fun getIconRes(): Int = when (this) {
        audited -> R.drawable.icon_task_index_finish
        repair_stoped -> R.drawable.task_fail
        pending_out_of_date, repair_out_of_date, pending_confirm_repair_out_of_date -> R.mipmap.icon_task_chaoshi
        else -> R.drawable.icon_task_index_processing
    }

    companion object {
        /** An unknown value counts as waiting for a booking. */
        fun fromValue(value: Int): RepairWorkStatus = values().firstOrNull { it.value == value } ?: pending_confirm_date
    }
}
