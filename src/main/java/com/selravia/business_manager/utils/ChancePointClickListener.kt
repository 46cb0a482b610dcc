/*
 * Handles a click on one chance-point view by flipping its model's selection while keeping N/A and
 * normal selections from coexisting. Selecting an N/A option while normal chance models or
 * otherChances are selected opens a confirmation dialog: confirming deselects every non-N/A model
 * and clears otherChances and the other-chance input, while cancelling undoes the N/A selection.
 * Selecting a normal option silently deselects all N/A models. Views of other models are looked up
 * by index in container, so its children must follow the order of selectItem.chanceModels.
 */
package com.selravia.business_manager.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.ui.table_xuanxiang.ItemChanceModel
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.data.user.UserManager

/**
 * Click listener for a chance point option: toggles its selection, clears
 * conflicting N/A or normal selections and refreshes the shown points.
 */
class ChancePointClickListener(
    val model: ItemChanceModel,
    val chanceView: TextView,
    val viewContainer: ViewPool<TextView>,
    val selectItem: SelectItem,
    val activity: BaseActivity,
    val container: ViewGroup,
    val tvOtherChanceContentTextView: EditText,
    val tvOtherChanceTitle: TextView,
    val tvChancePointBottom: TextView
) :
    View.OnClickListener {
    /**
     * The flip comes before any check, so model.isSelected already holds the new state in every
     * branch below.
     */
    override fun onClick(view: View) {
        LogUtils.log("chancePointRule", "onclick --> ${selectItem.title}")
        selectItem.setAnswered(true)
        model.isSelected = !model.isSelected
        if (model.isSelected) { //选中
            if (model.isNa) {
                // Counts selected non-N/A chance models; together with the selected otherChances
                // this decides whether confirmation is needed.
                val naCount = selectItem.chanceModels.count { !it.isNa && it.isSelected }
                val normalCount = selectItem.otherChances.count { it.isSelected }
                // For example, one selected normal model and no otherChances gives 1 and asks
                // first, while 0 goes straight to displayPoints.
                if (naCount + normalCount > 0) {
                    AlertDialogs(activity)
                        .setTitle("提示")
                        .setMessage("该题项设为N/A?\n（已选择的的机会点将取消选择）")
                        .setOnConfirmListener { dialog, _ ->
                            selectItem.chanceModels.forEachIndexed { index, itemChanceModel ->
                                if (!itemChanceModel.isNa) {
                                    // Relies on child index matching model index in chanceModels.
                                    container.getChildAt(index).setBackgroundResource(R.drawable.rect_gray)
                                    itemChanceModel.isSelected = false
                                }
                            }
                            // Other chances are removed from the list entirely rather than
                            // deselected.
                            selectItem.otherChances.clear()

                            tvOtherChanceContentTextView.setText("")
                            styleChanceView(false, tvOtherChanceTitle)
                            displayPoints(selectItem, tvChancePointBottom)
                            if (UserManager.getUser().isHideScore) {
                                tvChancePointBottom?.visibility = View.INVISIBLE
                            }
                            dialog.dismiss()
                        }
                        .setOnCancelListener { dialog, _ ->
                            //取消
                            model.isSelected = false
                            // The model was marked selected and its view turned blue before the
                            // dialog answered, so cancelling has to revert both.
                            chanceView.setBackgroundResource(R.drawable.rect_gray)
                            if (UserManager.getUser().isHideScore) {
                                tvChancePointBottom?.visibility = View.INVISIBLE
                            }
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    // Nothing would be lost, so the N/A selection stands without asking.
                    displayPoints(selectItem, tvChancePointBottom)
                }
            } else {
                //选择普通机会点
                selectItem.chanceModels.forEachIndexed { index, itemChanceModel ->
                    if (itemChanceModel.isNa) {
                        itemChanceModel.isSelected = false
                        container.getChildAt(index).setBackgroundResource(R.drawable.rect_gray)

                    }
                }
                displayPoints(selectItem, tvChancePointBottom)
            }

            // Runs right after show() returns without waiting for the dialog, so a pending N/A
            // choice is drawn as selected until confirm or cancel.
            chanceView.setBackgroundResource(R.drawable.rect_blue_fill_round)
        } else {
            chanceView.setBackgroundResource(R.drawable.rect_gray)
            displayPoints(selectItem, tvChancePointBottom)
        }
        // Made visible first so the hide-score check below decides the final visibility.
        tvChancePointBottom?.visibility = View.VISIBLE

        if (UserManager.getUser().isHideScore) {
            tvChancePointBottom?.visibility = View.INVISIBLE
        }


    }

}
