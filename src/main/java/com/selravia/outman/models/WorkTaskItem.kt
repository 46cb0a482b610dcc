/*
 * Models one work task read from JSON through Gson and turns its raw string fields into display
 * text for a list row. The getters recompute on every read. roleInfoStr chooses whose name to show
 * and, as a side effect, stores that person's id in roleInfoId. The click listener passes
 * roleInfoId to ContactDetail.fetchUserDetail, so roleInfoStr must be read before a click for the
 * right contact to open. subEndFormatTime builds a time and label from the type, status and result
 * codes, and description renders attachment tags as HTML.
 */
package com.selravia.outman.models

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.createColoredText
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.outman.enmu.WorkStatusEnum
import com.selravia.outman.enmu.WorkTypeEnum
import com.selravia.outman.login.ContactDetail
import com.selravia.outman.utils.HtmlUtils
import com.github.nitrico.lastadapter.StableId
import com.google.gson.annotations.SerializedName
import me.gujun.android.span.span
import java.io.Serializable

class WorkTaskItem(
        @SerializedName("lookId") val lookId: Long = 0L,
        @SerializedName("isRead") val isRead: Boolean = false,
        @SerializedName("id") var id: Long = 0L,
        @SerializedName("exeUserId") var exeUserId: Long = 0L,
        @SerializedName("auditUserId") var auditUserId: String = "",
        @SerializedName("workStatus") var workStatus: String = "",
        @SerializedName("workTarget") val workTarget: String = "",
        @SerializedName("workResult") val workResult: String = "0",
        @SerializedName("auditUserName") val auditUserName: String = "",
        @SerializedName("serialNumber") val serialNumber: String = "",
        //待提交时间
        @SerializedName("submitEndTime") val submitEndTime: String = "0",
        //待执行(待审核)时间
        @SerializedName("auditEndTime") val auditEndTime: String = "0",
        //已提交时间
        @SerializedName("submitTime") val submitTime: String = "0",
        @SerializedName("exeUserName") val exeUserName: String = "",
        //已审核时间
        @SerializedName("auditTime") val auditTime: String = "0",
        @SerializedName("dptName") val dptName: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("workType") val workType: String = "0",
        val detailTarget: Int = 0,
        val operateItemType: Int = 0,
        @SerializedName("description") val _description: String = "",
        @SerializedName("title") val _title: String = ""
) : Serializable, StableId {
    var workTypeStr: String = ""
    /**
     * Gives the task id to the list adapter as the row's stable identity.
     */
    override val stableId: Long
        get() = id

    /**
     * Id of the contact that the row's name links to. It stays 0 until roleInfoStr is read, and
     * each read overwrites it.
     */
    var roleInfoId = 0L

    /**
     * A workStatus that does not parse as an Int gives null, which matches neither enum value, so
     * the result is false.
     */
    private fun isUnTaskSubmitted() = (workStatus.toIntOrNull() == WorkStatusEnum.WorkStatusUndo.value
            || workStatus.toIntOrNull() == WorkStatusEnum.WorkStatusSubTimeout.value)

    val roleInfoStr: CharSequence
        get() {
            var str = App.getInstance().getString(R.string.executor) + "：" + exeUserName
            // Index just past the full-width colon, so that createColoredText colors only the
            // executor name that follows the label.
            val head = str.indexOf("：") + 1

            return if (isUnTaskSubmitted()) {
                when (workType) {
                    "1", "2" -> {
                        // For workType 1 or 2, an operateItemType above 2 shows only the check_str
                        // label with no name. In that case roleInfoId keeps whatever value it held
                        // before.
                        if (operateItemType > 2) {
                            App.getInstance().getString(R.string.check_str)
                        } else {
                            // Starts with a label chosen by workType (reviewer for the report
                            // type, approver otherwise), then adds the first audit name in blue.
                            span {
                                //记录  汇报
                                val check = if (workType.toInt() == WorkTypeEnum.WorkTypeReport.value) {
                                    App.getInstance().getString(R.string.reviewer) + "："
                                } else {//检查
                                    App.getInstance().getString(R.string.person_n_approving) + "："
                                }
                                +check
                                if (!TextUtils.isEmpty(auditUserName)) {
                                    val names = auditUserName.split(",")
                                    if (names.isNotEmpty()) {
                                        // Names and ids are paired by position, and only the first
                                        // of each is used. For example, auditUserName "A,B" with
                                        // auditUserId "7,9" shows A and sets roleInfoId to 7.
                                        val ids = auditUserId.split(",")
                                        roleInfoId = ids[0].toLong()
                                        +span {
                                            textColor = 0xFF3C8FF1.toInt()
                                            +names[0]
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "3" -> {
                        // Type 3 and every other type show the executor, as the non-pending path
                        // does, and link to exeUserId.
                        roleInfoId = exeUserId
                        str.createColoredText(0xFF3C8FF1.toInt(), head)
                    }
                    else -> {
                        roleInfoId = exeUserId
                        str.createColoredText(0xFF3C8FF1.toInt(), head)
                    }
                }
            } else {
                // Any status other than undo or submit-timeout shows the executor, whatever the
                // workType.
                roleInfoId = exeUserId
                //待执行，待审核，超时，不处理
                str.createColoredText(0xFF3C8FF1.toInt(), head)
            }
        }

    /**
     * 获取当前活动时间
     */
    val subEndFormatTime: String
        get() {
            var time: String
            var str = ""

            // The three codes are joined as strings, so type "1", status "2" and result "0" give
            // "120": the submitted label with submitTime. A multi-digit code, such as status "10",
            // makes a key that matches no case, so the result is "-".
            when (workType + workStatus + workResult) {
                "110" -> {
                    str = App.getInstance().getString(R.string.submission_deadline)
                    time = submitEndTime
                }
                "120" -> {
                    str = App.getInstance().getString(R.string.submited)
                    time = submitTime
                }
                "130" -> {
                    str = App.getInstance().getString(R.string.submission_overtime)
                    time = submitEndTime
                }
                "141" -> {
                    str = App.getInstance().getString(R.string.qualified)
                    time = auditTime
                }
                "142" -> {
                    str = App.getInstance().getString(R.string.disqualification)
                    time = auditTime
                }
                "150" -> {
                    str = App.getInstance().getString(R.string.audit_overtime)
                    time = auditEndTime
                }
                "210" -> {
                    str = App.getInstance().getString(R.string.submission_deadline)
                    time = submitEndTime
                }
                "220" -> {
                    str = App.getInstance().getString(R.string.submited)
                    time = submitTime
                }
                "221" -> {
                    str = App.getInstance().getString(R.string.submited)
                    time = submitTime
                }
                "222" -> {
                    str = App.getInstance().getString(R.string.submited)
                    time = submitTime
                }
                "230" -> {
                    str = App.getInstance().getString(R.string.submission_overtime)
                    time = submitEndTime
                }
                "240" -> {
                    str = App.getInstance().getString(R.string.reviewed_f,"")
                    time = auditTime
                }
                "241" -> {
                    str = App.getInstance().getString(R.string.reviewed_f,"")
                    time = auditTime
                }
                "242" -> {
                    str = App.getInstance().getString(R.string.reviewed_f,"")
                    time = auditTime
                }
                "250" -> {
                    str = App.getInstance().getString(R.string.review_overtime)
                    time = auditEndTime
                }
                "251" -> {
                    str = App.getInstance().getString(R.string.review_overtime)
                    time = auditEndTime
                }
                "252" -> {
                    str = App.getInstance().getString(R.string.review_overtime)
                    time = auditEndTime
                }
                "310" -> {
                    str = App.getInstance().getString(R.string.submission_deadline)
                    time = submitEndTime
                }
                "320" -> {
                    str = App.getInstance().getString(R.string.completed)
                    time = submitTime
                }
                "321" -> {
                    str = App.getInstance().getString(R.string.completed)
                    time = submitTime
                }
                "322" -> {
                    str = App.getInstance().getString(R.string.completed)
                    time = submitTime
                }
                "330" -> {
                    str = App.getInstance().getString(R.string.submission_overtime)
                    time = submitEndTime
                }
                else -> return "-"
            }
            // The time fields hold epoch seconds as numeric strings. Multiplying by 1000 gives the
            // milliseconds that DateUtils2 expects, and the HH:mm time is placed before the label.
            return DateUtils2.formatTime(time.toLong() * 1000, "HH:mm") + " " + str
        }

    val workTargetStr: String
        get() {
            // workTarget must parse as an Int. Values other than 1 to 4 fall through to the
            // task-assign label below.
            when (workTarget.toInt()) {
                1 -> return App.getInstance().getString(R.string.from_regular_tasks)
                2 -> return App.getInstance().getString(R.string.Item_corrective_action)
                // Only target 3 is refined further by detailTarget. A detailTarget other than 1 or
                // 2 gives the generic target-task label.
                3 -> when (detailTarget) {
                    1 -> return App.getInstance().getString(R.string.performance_indicators)
                    2 -> return App.getInstance().getString(R.string.number_members)
                    else -> return App.getInstance().getString(R.string.target_tasks)
                }
                4 -> return App.getInstance().getString(R.string.audit_corrective_action)
            }
            // Reached for any workTarget that none of the cases returned from.
            return App.getInstance().getString(R.string.from_task_assign)
        }

    /**
     * Each read creates a new listener. It reads roleInfoId when the click happens, not when the
     * listener is created. It casts the view's context to BaseActivity, so the view must be hosted
     * in one.
     */
    val listener: View.OnClickListener
        get() = View.OnClickListener {
        //联系详情
        ContactDetail.fetchUserDetail(roleInfoId, it.context as BaseActivity)
    }

    // 附件标签替换为链接后按 HTML 渲染
    val description: CharSequence
        get() {
            // A description without the attachment tag is returned unchanged as plain text, so no
            // HTML is parsed and its newlines show as they are.
            return if (_description.contains("<selravia-attach")) {
                // The closing tag is renamed too, since replace matches "selravia-attach" inside
                // "</selravia-attach>". Newlines become <br /> because HTML rendering would collapse
                // them.
                val spn = Html.fromHtml(_description.replace("selravia-attach", "a").replace("\n", "<br />"))
                // The Spanned produced by Html.fromHtml is passed on to HtmlUtils, and its result
                // becomes the description.
                HtmlUtils.buildClickableHtml(spn)
            } else
                _description
        }
    val title: String
        get() = _title ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so null and subclass instances never compare equal.
        if (javaClass != other?.javaClass) return false
        other as WorkTaskItem
        // Only id, workStatus and workResult are compared. Two items that differ only in names,
        // times or text count as equal.
        if (id != other.id) return false
        if (workStatus != other.workStatus) return false
        if (workResult != other.workResult) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields as equals with the multiply-by-31 scheme, so items that
        // are equal also have equal hash codes.
        var result = id.hashCode()
        result = 31 * result + workStatus.hashCode()
        result = 31 * result + workResult.hashCode()
        return result
    }

}
