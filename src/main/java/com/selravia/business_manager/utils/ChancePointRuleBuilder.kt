/*
 * Renders a scoring item's deduction points as a column of pooled, tappable TextViews and keeps
 * the item's selection state and its score label in step. Each press on a point writes a
 * single-choice selection into the models and refreshes the label through displayPoints. A press
 * on the score label resets the item to its maximum score, and asks first when any point or extra
 * point is selected. The full-score reset matches container children to chanceModels by index, so
 * the views must be added in model order after the container is recycled.
 */
package com.selravia.business_manager.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.data.user.UserManager
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

/**
 * 机会点（扣分）规则。
 * - 每个机会点渲染为一个按钮，已选中的机会点显示为选中样式。
 * - 点击得分可设为满分；若已有机会点选中，需弹窗确认，确认后清空所有机会点并设为满分。
 *
 * viewContainer 为按钮视图池，用于复用；inputView 显示其它机会点；
 * tvOtherChanceTitle 为“其他机会点”标题；textviewForShowResult 为得分显示。
 */
internal val chancePointRuleAction = {
    context: BaseActivity,
    selectItem: SelectItem,
    tableLayout: TableLayout,
    container: ViewGroup,
    viewContainer: ViewPool<TextView>,
    llChancePoints: ViewGroup,
    llOtherChancePoints: ViewGroup,
    inputView: EditText,
    tvOtherChanceTitle: TextView,
    tvChancePoints: TextView,
    textviewForShowResult: TextView,
    judgeIfCanResetScoreFn: (() -> Unit)? ->

    llChancePoints.visibility = View.GONE
    tableLayout.visibility = View.GONE
    viewContainer.recycleChildren(container)

    llOtherChancePoints.visibility = View.VISIBLE
    textviewForShowResult.visibility = View.VISIBLE

    selectItem.chanceModels.forEach {
        // Views come from the pool, so padding, background, colour and text are all set again here
        // to overwrite whatever a previous item left on the view.
        val itemView = viewContainer.obtain()
        itemView.setPadding(18f.dpToPx(), 5f.dpToPx(), 18f.dpToPx(), 5f.dpToPx())
        if (it.isSelected) {
            LogUtils.log("chancePointRule:", "${selectItem.title}  -> ${it.text} is picked!!!")
            itemView.backgroundResource = R.drawable.rect_blue_fill_round
        } else {
            itemView.backgroundResource = R.drawable.rect_gray
        }
        // The literal exceeds Int range and is typed as Long in Kotlin; toInt keeps the 32-bit
        // ARGB value.
        itemView.textColor = 0xFF202235.toInt()
        itemView.text = it.text
        if (!selectItem.isReadOnly) {
            // Only editable items get a listener, so read-only items show their selection but
            // cannot change it.
            itemView.setOnClickListener { _ ->
                // 只能选择单个机会点：先清除所有机会点的选中状态
                val picked = !it.isSelected
                for (i in 0 until container.childCount) {
                    container.getChildAt(i).setBackgroundResource(R.drawable.rect_gray)
                }
                for (model in selectItem.chanceModels) {
                    model.isSelected = false
                }
                if (picked) {
                    itemView.setBackgroundResource(R.drawable.rect_blue_fill_round)
                }
                it.isSelected = picked
                // The item is marked answered even when the press deselects the last point.
                selectItem.isAnswered = true
                displayPoints(selectItem, textviewForShowResult)
                // When the user setting hides scores, each refresh of the label leaves it
                // invisible.
                if (UserManager.getUser().isHideScore) {
                    textviewForShowResult.visibility = View.INVISIBLE
                }
            }
        }
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = 5f.dpToPx()
        container.addView(itemView, lp)
    }

    if (!selectItem.isReadOnly) {
        // No handler is registered for read-only items; on editable items, tapping the label sets
        // full score.
        textviewForShowResult.onClick {
            val pickedCount = selectItem.chanceModels.count { it.isSelected }
            val selectedExtraCount = selectItem.otherChances.count { it.isSelected }
            // Extra points count as well, so a selection held only in otherChances also triggers
            // the confirmation.
            if ((pickedCount + selectedExtraCount) > 0) {
                AlertDialogs(context)
                    .setTitle("提示")
                    .setMessage("该题项设为满分?\n（已选择的的机会点将取消选择）")
                    .setOnCancelListener { dialog, _ -> dialog.dismiss() }
                    .setOnConfirmListener { dialog, _ ->
                        selectItem.isAnswered = true
                        // 设为满分
                        selectItem.score = selectItem.maxScore
                        // 清空机会点（扣分）
                        for (i in selectItem.chanceModels.indices) {
                            val item = selectItem.chanceModels[i]
                            // This assumes child i is the view built for chance model i, which
                            // holds while the container holds only the views added in the loop
                            // above.
                            val child = container.getChildAt(i)
                            child.setBackgroundResource(R.drawable.rect_gray)
                            item.isSelected = false
                        }
                        // Extra points are removed outright rather than deselected, and the input
                        // text is cleared to match.
                        selectItem.otherChances.clear()
                        inputView.setText("")
                        styleChanceView(false, tvOtherChanceTitle)
                        displayPoints(selectItem, textviewForShowResult)
                        if (UserManager.getUser().isHideScore) {
                            textviewForShowResult.visibility = View.INVISIBLE
                        }
                        dialog.dismiss()
                    }.show()
            } else {
                // With nothing selected, full score is applied without asking.
                selectItem.isAnswered = true
                selectItem.score = selectItem.maxScore
                displayPoints(selectItem, textviewForShowResult)
                if (UserManager.getUser().isHideScore) {
                    textviewForShowResult.visibility = View.INVISIBLE
                }
            }
        }
    }

    if (selectItem.otherChances.isNotEmpty()) {
        // The extra points are shown as one string joined with joinToString's default separator ",
        // ".
        inputView.setText(selectItem.otherChances.joinToString { it.text })
    } else {
        inputView.setText("")
    }

    displayPoints(selectItem, textviewForShowResult)
    if (UserManager.getUser().isHideScore) {
        textviewForShowResult.visibility = View.INVISIBLE
    }
}
