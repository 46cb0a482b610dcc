/*
 * Describes one warning rule for a certificate and turns it into a reminder sentence. The sentence
 * has a label with the key name, the base date in red, "before" or "after" chosen by the period
 * type, the day count in red, and then a day unit.
 */
package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import java.io.Serializable
import me.gujun.android.span.span

data class UserCertWarning(
    val warningBaseDate: String = "",
    val warningKeyname: String = "",
    val warningDateValue: Int = 0,
    val warningDatePeriodType: Int = 0, // 1: before, otherwise after
    val certResultId: Long = 0L
): Serializable {

    fun getNoticeStr(): CharSequence {
        return span {
            +App.getInstance().getString(R.string.notice_reminder_f, warningKeyname)
            +span(warningBaseDate) {
                textColor = 0xFFDD1200.toInt()
            }
            +App.getInstance().getString(if (warningDatePeriodType == 1) R.string.before else R.string.after)
            +span("$warningDateValue") {
                textColor = 0xFFDD1200.toInt()
            }
            +App.getInstance().getString(R.string.Day)
        }
    }
}
