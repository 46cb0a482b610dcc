/*
 * Holds one project event as parsed data and derives two display strings from it. One is a status
 * line built from status, timeStatus, finishTime and diffDays. The other is a planned-date line
 * built from estimatedCompleteTime. Both getters read localized strings through the App instance,
 * so they need the application to be set up before use.
 */
package com.selravia.outman.activity.project_manager

import android.graphics.Color
import androidx.annotation.Keep
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.createColoredText

@Keep
data class Event(
  val diffDays: Int? = null,
  val estimatedCompleteTime: String? = null,
  val eventId: Long? = null,
  val eventName: String? = null,
  var finishTime: String? = null,
  var status: Int? = null,
  val hasLogs: Boolean? = null,
  val timeStatus :Int? =null,
  // Sent when a project is created or updated from template events.
  val templateTypeDetailId: Long? = null,
  val templateTypeDetailName: String? = null
) {
  /**
   * When status is 1, finishTime must be non-null and numeric, because the !! and toLong() throw
   * otherwise; it is printed in yyyy-MM-dd form.
   */
  val tvStatusDes: CharSequence
    get() = if (status == 1) {
      // 已完成
      createColoredText(
          App.getInstance().getString(R.string.accomplish) + "：" + DateUtils2.formatDate(
              finishTime!!.toLong(), "yyyy-MM-dd"),
          Color.parseColor("#FF0AA70B"))
    } else {
      // Only timeStatus 1 and 2 give a day count; any other value, including null, shows "--".
      when (timeStatus) {
        // A null diffDays prints "--" in place of the number, so diffDays 3 gives the label, the
        // colon, 3 and the day unit.
        1 -> "${App.getInstance().getString(R.string.Surplus)}：${diffDays ?: "--"}${App.getInstance().getString(R.string.Day)}"
        2 -> createColoredText(
            "${App.getInstance().getString(R.string.time_out_1)}：${diffDays ?: "--"}${App.getInstance().getString(R.string.Day)}", Color.parseColor("#FFE61614"))
        else -> "--"
      }
    }
  /**
   * A null or empty estimatedCompleteTime shows "--"; a non-numeric one throws from toLong().
   */
  val estimatedCompleteTimeCharsq: CharSequence
    get() = "${App.getInstance().getString(R.string.plan)}：${estimatedCompleteTime?.takeIf { it.isNotEmpty() }?.let {
      DateUtils2.formatDate(it.toLong(), "yyyy-MM-dd")
    } ?: "--"}"
}
