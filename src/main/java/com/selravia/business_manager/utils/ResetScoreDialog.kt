/*
 * Asks the user to confirm before resetting a SelectItem to full score. On confirm, it clears
 * every chance selection, the other chances, the input text and the table selection, then
 * re-renders the table and the score label. Cancelling only dismisses the dialog.
 */
package com.selravia.business_manager.utils

import android.view.View
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TextView
import android.view.ViewGroup
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.ui.custom_view.TableContainerController
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.data.user.UserManager

fun resetScoreDialog(
    context: BaseActivity,
    selectItem: SelectItem,
    container: ViewGroup,
    inputView: EditText,
    tvOtherChanceTitle: TextView,
    tableLayout: TableLayout,
    textviewForShowResult: TextView
) {
  AlertDialogs(context)
      .setTitle("提示")
      .setMessage("该题项设为满分?\n（已选择的的机会点将取消选择）")
      .setOnCancelListener { alertDialog, _ ->
        alertDialog.dismiss()
      }
      .setOnConfirmListener { alertDialog, _ ->
        selectItem.isAnswered = true
        selectItem.score = selectItem.maxScore
        // Child i of container is treated as the view for chanceModels[i], which matches the order
        // in which option views are added. container therefore needs at least as many children as
        // there are chance models.
        for (i in 0..selectItem.chanceModels.size - 1) {
          val chanceModel = selectItem.chanceModels[i]
          container.getChildAt(i).setBackgroundResource(R.drawable.rect_gray)
          chanceModel.isSelected = false
        }
        selectItem.otherChances.clear()
        inputView.setText("")
        styleChanceView(false, tvOtherChanceTitle)
        selectItem.tableData!!.selected.clear()
        TableContainerController.renderTable(selectItem.tableData!!, tableLayout)
        // The score equals maxScore here, so the red 0 appears only when maxScore is 0.
        if (selectItem.score == 0) {
          showRedPoints(textviewForShowResult, "0")
        } else
          showBasePoints(textviewForShowResult, selectItem.score.toString())
        // For users with isHideScore, the label is still updated but ends up invisible.
        if (UserManager.getUser().isHideScore)
          textviewForShowResult.visibility = View.INVISIBLE
        alertDialog.dismiss()
      }
      .show()
}
