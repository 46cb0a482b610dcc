/*
 * Carries the four rule percentages as strings, with type set to 1 unless given.
 */
package com.selravia.outman.activity.task_statistics

import androidx.annotation.Keep

@Keep
data class TaskStatisticsRuleSettingModel(
    var auditPer: String,//	审核达标比例
    var finishPer: String,//	逾期完成比例
    var passPer: String,//	执行达标比例
    var timelyPer: String,//	及时完成比例
    var type: Int = 1
)
