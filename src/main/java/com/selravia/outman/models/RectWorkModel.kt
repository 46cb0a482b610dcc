/*
 * Holds one serializable work item (task, report or reminder) whose identity comes only from mId,
 * and derives display values on demand. The icon and deadline getters use the application
 * instance's context each time they are read. The deadline text is built from submitEndTime and
 * depends on whether it parses as a number.
 */
package com.selravia.outman.models

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import java.io.Serializable

data class RectWorkModel(
    var auditEndTime: String = "",
    var problemList: ArrayList<ProblemSchema>?,

    val formProblemId: ArrayList<String>?,
    var description: String = "",
    //执行人id
    var exeUserId: String = "",
    var auditDptId: Long = 0,
    var operateDataList: ArrayList<OperateDataListItem>?,
    var workName: String = "",
    var auditUserId: Long = 0,
    var workId: Long = 0,
    var auditUserName: String = "",
    var exeDptName: String = "",
    var submitEndTime: String = "",
    //执行人名称
    var exeUserName: String = "",
    var auditDptName: String = "",
    //1:任务,2:汇报,3:提醒
    var workType: Int = 0,
    var workStatus: Int = 0,
    var workResult: Int = 0,
    var exampleImgUrl: String = "",
    var exeDptId: String = "",
    var exeInList: List<ExeInItem>? = null,
    var auditEndTimeValue: String? = "",
    var loopTimes: String? = "",
    var loopValue: String? = "",
    var ccUserList: List<CcUserId>? = null,
    var submitEndTimeStr: String? = ""
) : Serializable {
  /**
   * Two models are equal when their mId matches, even if every constructor field differs, so this
   * replaces data-class field equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RectWorkModel) return false

    return mId == other.mId
  }

  /**
   * Hashes only mId, matching equals; because mId is mutable, changing it while the model is in a
   * hash set or map key makes it unfindable.
   */
  override fun hashCode(): Int {
    return mId.hashCode()
  }

  /**
   * Declared in the body, so copy() does not carry it over and the copy gets 0.
   */
  var mId: Long = 0

  var isLoopTask: Boolean = false

  //是否有不合格信息
  var unqualified_rect=false

  /**
   * Any workType other than 2 or 3 gets the task icon, the same as type 1.
   */
  val drawableTask: Drawable?
    get() = when (workType) {
      1 -> ContextCompat.getDrawable(App.getInstance(), R.mipmap.icon_msg_renwu)
      2 -> ContextCompat.getDrawable(App.getInstance(), R.mipmap.icon_msg_huibao)
      3 -> ContextCompat.getDrawable(App.getInstance(), R.mipmap.icon_msg_tixing)
      else -> ContextCompat.getDrawable(App.getInstance(), R.mipmap.icon_msg_renwu)
    }

  /**
   * Joins the three ints into one text key, e.g. workType 1, workStatus 2 and workResult 0 give
   * "120".
   */
  val drawableEnd: Drawable?
    get() = WorkTaskDrawableStatus("$workType$workStatus$workResult").getDrawableEnd()

  val subEndFormatTime: String
    get() {
      // Empty or non-numeric text gives null here and is inserted unformatted into the deadline
      // string; numeric text is formatted as "HH:mm".
      val endTimeStamp = submitEndTime.toLongOrNull()
      return if (endTimeStamp != null) {
        App.getInstance().getString(
          R.string.submission_deadline_f, DateUtils2.format(
            endTimeStamp,
            "HH:mm"
          )
        )
      } else {
        App.getInstance().getString(R.string.submission_deadline_f, submitEndTime)
      }
    }
}
