/*
 * Shows a one-month calendar titled with the month name and a module label, and picks its data
 * source from the intent's extras. A dateStr of the form yyyy-MM,module drives initView, while an
 * empty or missing dateStr falls back to a serialized MatterIssueListSubmitModel in
 * initCalendarFromModel. Both paths call setData on emu_clalendar and then loadItems.
 */
package com.selravia.outman.activity

import android.os.Bundle
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.matter_issue.MatterIssueListSubmitModel
import kotlinx.android.synthetic.main.activity_calendar_pick.*

/**
 * 待处理时间选择
 * @param dateStr (String) 格式 yyyy-MM,模块
 * @param param_user_id (long) 用户，0 表示不传
 * @param param_shop_id (long) 商店，0 表示不传
 * @param matter_model (MatterIssueListSubmitModel) dateStr 为空时使用
 *
 * */
class CalendarPickActivity : BaseActivity() {

  // Holds the raw dateStr extra; an empty string selects the model path.
  private var dateStr: String = ""
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_calendar_pick)
    applyStatusBarDefaultColor(this)
    dateStr = intent.getStringExtra("dateStr") ?: ""
    if (dateStr.length > 0) {
      initView()
    } else {
      initCalendarFromModel()
    }
  }

  /**
   * 事项 通过事项模型生成日历，这种情况 没有传入模块
   *
   * */
  private fun initCalendarFromModel() {
    // matter_model must be present here, because the non-null cast throws when the extra is
    // missing.
    val model = intent.getSerializableExtra("matter_model") as MatterIssueListSubmitModel
    val date = DateUtils2.parseToMillis(model.month!!, "yyyy-MM")
    toolbar.setTitle(String.format("%tb %s", date, "事项"))
    // The model path always passes module 6.
    emu_clalendar.setData(model.month!!, 6)
    emu_clalendar.loadItems(this)

  }

  private fun initView() {
    // For a value like yyyy-MM,2, splitDate[0] is the month and splitDate[1] parses to module 2,
    // which is titled with R.string.audit; a value with no comma throws at the index.
    val splitDate = dateStr.split(",")
    val module = splitDate[1].toInt()
    val date = DateUtils2.parseToMillis("${splitDate[0]}", "yyyy-MM")
    val month = String.format(
      "%tb %s", date, when (module) {
        1 -> getString(R.string.task)
        2 -> getString(R.string.audit)
        3 -> getString(R.string.review)
        4 -> getString(R.string.report)
        5 -> getString(R.string.task)
        else -> ""
      }
    )
    toolbar.setTitle(month)

    // A zero id means not passed and becomes null before it reaches setData.
    var userId: Long? = intent.getLongExtra("param_user_id", 0)
    if (userId == 0L) userId = null
    var shopId: Long? = intent.getLongExtra("param_shop_id", 0)
    if (shopId == 0L) shopId = null
    emu_clalendar.setData(splitDate[0], //格式yyyy-MM
      module, userId, shopId)
    emu_clalendar.loadItems(this)
  }
}
