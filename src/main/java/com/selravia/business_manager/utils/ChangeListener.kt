/*
 * Recomputes a SelectItem's score from the cells selected in its table data and shows the score in
 * a result TextView. It is invoked as a no-argument function. It first clears every sub-item
 * option's selection flag and then sets only the flags for selected cells, so the flags always
 * match the table selection.
 */
package com.selravia.business_manager.utils

import android.view.View
import android.widget.TextView
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.data.user.UserManager

class ChangeListener(
    private val selectItem: SelectItem,
    private val textviewForShowResult: TextView
) : () -> Unit {

  fun refreshScore() {
    LogUtils.log("changeListener", "----- changeListener invoked ------")
    selectItem.isAnswered = true
    var sum = 0
    for (root in selectItem.subItems) {
      root.optionChanceModels.forEach { chanceModel ->
        chanceModel.isSelected = false
      }
    }
    // Cells are 1-based (row, column) pairs, so cell (2, 3) marks
    // subItems[1].optionChanceModels[2]. tableData must be non-null and every selected cell needs
    // an entry in points, or the !! throws.
    for (cell in selectItem.tableData!!.selected) {
      sum += selectItem.tableData!!.points[cell]!!
      val row = cell.first
      val column = cell.second
      selectItem.subItems[row - 1].optionChanceModels[column - 1].isSelected = true
    }
    // Points are deducted from the maximum, so maxScore 10 with selected cells worth 3 and 4 gives
    // a score of 3.
    selectItem.score = selectItem.maxScore - sum
    if (selectItem.score == 0) {
      showRedPoints(textviewForShowResult, "0")
    } else
      showBasePoints(textviewForShowResult, selectItem.score.toString())
    if (UserManager.getUser().isHideScore)
          textviewForShowResult.visibility = View.INVISIBLE
  }

  override fun invoke() {
    refreshScore()

  }
}
