/*
 * Serializable work item whose type, status and result digits are joined into one string key. That
 * key picks a localized status label and the timestamp to show with it, and is also passed to
 * WorkTaskDrawableStatus for the end icon. Labels are read through App.getInstance(), so the
 * application instance must exist before these methods run.
 */
package com.selravia.outman.models

import android.graphics.drawable.Drawable
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import java.io.Serializable

data class RectifyWorkItem(
    val workStatus: Int = 0,
    val workType: Int = 0,
    val submitEndTime: Long = 0,
    val submitTime: Long = 0,
    val auditTime: Long = 0,
    val auditEndTime: Long = 0,
    val name: String = "",
    val workResult: Int = 0, // 结果1合格，2不合格
    val workId: Long = 0
) : Serializable {

    /**
     * Returns the chosen time as HH:mm, then two spaces, then the label. For example, workType 1,
     * workStatus 4 and workResult 2 give key "142", so auditTime is formatted and followed by the
     * disqualification string.
     */
    fun getSubEndFormatTime(): String {
        // Key built from work type, work status and work result
        val fl: String = "$workType$workStatus$workResult"

        // Any key not listed gets an empty label. Several keys share one string, and reviewed_f is
        // filled with an empty argument.
        val statu: String = when (fl) {
            "110" -> App.getInstance().getString(R.string.submission_deadline)
            "120" -> App.getInstance().getString(R.string.submited)
            "130" -> App.getInstance().getString(R.string.submission_overtime)
            "141" -> App.getInstance().getString(R.string.qualified)
            "142" -> App.getInstance().getString(R.string.disqualification)
            "150" -> App.getInstance().getString(R.string.audit_overtime)

            "210" -> App.getInstance().getString(R.string.submission_deadline)
            "220" -> App.getInstance().getString(R.string.submited)
            "221" -> App.getInstance().getString(R.string.submited)
            "222" -> App.getInstance().getString(R.string.submited)

            "230" -> App.getInstance().getString(R.string.submission_overtime)

            "240" -> App.getInstance().getString(R.string.reviewed_f, "")
            "241" -> App.getInstance().getString(R.string.reviewed_f, "")
            "242" -> App.getInstance().getString(R.string.reviewed_f, "")

            "250" -> App.getInstance().getString(R.string.review_overtime)
            "251" -> App.getInstance().getString(R.string.review_overtime)
            "252" -> App.getInstance().getString(R.string.review_overtime)

            "310" -> App.getInstance().getString(R.string.submission_deadline)

            "320" -> App.getInstance().getString(R.string.completed)
            "321" -> App.getInstance().getString(R.string.completed)
            "322" -> App.getInstance().getString(R.string.completed)

            "330" -> App.getInstance().getString(R.string.submission_overtime)


            else -> ""
        }

        // This second match picks the timestamp. Deadline and overtime-submission keys use
        // submitEndTime, and submitted keys use submitTime. Reviewed, qualified, disqualified and
        // completed keys use auditTime, and audit-overtime keys use auditEndTime. Every key given
        // a label above appears here, so "-" with no time is returned only for unlisted keys.
        return when (fl) {
            "110", "210", "310" -> {
                DateUtils2.formatTime(submitEndTime, "HH:mm") + "  " + statu
            }
            "120", "220", "221", "222" -> {
                DateUtils2.formatTime(submitTime, "HH:mm") + "  " + statu
            }
            "130", "230", "330" -> {
                DateUtils2.formatTime(submitEndTime, "HH:mm") + "  " + statu
            }
            "141", "142", "240", "241", "242", "320", "321", "322" -> {
                DateUtils2.formatTime(auditTime, "HH:mm") + "  " + statu
            }
            "150", "250","251","252" -> {
                DateUtils2.formatTime(auditEndTime, "HH:mm") + "  " + statu
            }
            else -> "-"
        }

    }

    /**
     * Uses the same three-digit key as getSubEndFormatTime, so the icon is chosen from the same
     * type, status and result.
     */
    fun getDrawableEnd(): Drawable {
        val fl: String = "$workType$workStatus$workResult"
        return WorkTaskDrawableStatus(fl).getDrawableEnd()
    }

}
