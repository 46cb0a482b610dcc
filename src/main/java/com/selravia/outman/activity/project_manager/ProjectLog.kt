/*
 * Holds one entry of a project's operation log and turns its raw values into display text through
 * the app's string resources.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2

import java.io.Serializable

@Keep
data class ProjectLog(
    val createTime: String,
    val createUserId: Long,
    val creatorName: String,
    val logId: Long,
    val operateType: Int //操作类型(1:创建 2:完成 3:取消完成 4:添加备注)
) : Serializable {

    /**
     * createTime must be a numeric string, because toLong throws NumberFormatException before any
     * formatting happens.
     */
    fun getCreateTimeCharSequence(): CharSequence = DateUtils2.getDateFromPattern(createTime.toLong(), "yyyyMMdd HH:mm")


    /**
     * Codes outside 1 to 4 show as --; code 1 passes an empty format argument to create_f.
     */
    fun getOperateTypeStr(): String = when (operateType) {
        4 -> App.getInstance().getString(R.string.Add_notes)
        3 -> App.getInstance().getString(R.string.Cancel_complete)
        2 -> App.getInstance().getString(R.string.complete)
        1 -> App.getInstance().getString(R.string.create_f, "")
        else -> "--"
    }
}
