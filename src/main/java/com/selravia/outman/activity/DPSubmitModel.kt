/*
 * Serializable holder of nullable submission dates, ids and status; title is declared in the class
 * body, so data-class equals, hashCode, toString and copy ignore it.
 */
package com.selravia.outman.activity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DPSubmitModel(
    var planDate: String? = null,//提交日
    var relateDptId: Long? = null,//被检查门店
    var beginDate: String? = null,//开始时间
    var endDate: String? = null,//结束时间
    var formSeriesId: String? = null,//规划表列表编号
    var formMainId: Long? = null,//日志表列表编号
    var brandId: Long? = null,
    var targetDptId: Long? = null,//自己
    var status: Int? = null

) : Serializable {

    var title: String = ""
}
