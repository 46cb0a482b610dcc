/*
 * Holds one entry of the dispose report list as a Serializable data class. Its display values are
 * recomputed from the fields on every access: the reporter name as a link-coloured clickable span
 * with the department names in brackets after it, a completion flag, and status text from
 * getStatusDesStr using status and operateType.
 */
package com.selravia.outman.models.report_form_list

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.outman.login.ContactDetail
import me.gujun.android.span.span
import java.io.Serializable

/* 处理报告 */
data class DisposeListItem(
    val createUserId: Long = 0,
    val formResultId: Long = 0,
    val reporterDptNames: String = "",
    val serialNumber: String = "",
    val mobile: String = "",
    val operateType: Int = 0,
    val reportingFormId: Long = 0,
    val reporterName: String = "",
    val isMark: Boolean = false,//是否标记
    val hasEvaluation: Boolean = false,  //标记评估 true有评估结果
    val reportingFormOperateId: Long = 0,
    val createTime: String = "",
    val name: String = "",
    val id: Long = 0,
    var status: Int = 0
) : Serializable {
    /**
     * A TextView needs LinkMovementMethod for the onClick span in rpNameAndDptName to react to
     * taps.
     */
    val movementMethod: MovementMethod
        get() = LinkMovementMethod.getInstance()

    // 上报人名称可点击查看联系人，后面附带部门名称
    val rpNameAndDptName: CharSequence
        get() {
            return span(reporterName) {
                textColor = 0xFF3C8FF1.toInt()
                // The tapped view's context must be a BaseActivity, or the cast throws
                // ClassCastException.
                onClick = { ContactDetail.fetchUserDetail(createUserId, it.context as BaseActivity) }
            }.append("（$reporterDptNames）")
        }

    /**
     * 是否完成总结
     */
    val statusComplete: Boolean
        get() = status == 1 || status == 3

    val statusSpStr: CharSequence
        get() = getStatusDesStr(status, operateType)

}
