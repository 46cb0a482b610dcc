/*
 * Renders a counting item as a row of pooled buttons where one value can be chosen, and shows the
 * chosen value's own text in the result label instead of a computed score. The label starts
 * invisible and becomes visible only when a model is already selected or a button is pressed.
 * Unlike the deduction-point rule, pressing the selected button again keeps it selected, and
 * displayPoints is never called.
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
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

/**
 * 计数规则：将计数数值渲染为按钮，只允许选择一个，选中的数值显示在得分处。
 */
internal val countRuleAction = {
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

    tableLayout.visibility = View.GONE
    viewContainer.recycleChildren(container)
    textviewForShowResult.visibility = View.INVISIBLE
    llOtherChancePoints.visibility = View.GONE

    selectItem.chanceModels.forEach { cm ->
        val itemView = viewContainer.obtain()
        // Pooled views keep their old styling, so padding, background, colour and text are reset
        // for every model.
        itemView.setPadding(18f.dpToPx(), 5f.dpToPx(), 18f.dpToPx(), 5f.dpToPx())
        if (cm.isSelected) {
            itemView.backgroundResource = R.drawable.rect_blue_fill_round
        } else {
            itemView.backgroundResource = R.drawable.rect_gray
        }
        itemView.textColor = 0xFF202235.toInt()
        itemView.text = cm.text
        // If several models arrive selected, the label ends with the text of the last one in list
        // order.
        if (cm.isSelected) {
            textviewForShowResult.visibility = View.VISIBLE
            textviewForShowResult.text = cm.text
        }
        if (!selectItem.isReadOnly) {
            itemView.onClick {
                selectItem.isAnswered = true
                //清理所有按钮状态
                for (i in 0 until container.childCount) {
                    val v = container.getChildAt(i)
                    v.setBackgroundResource(R.drawable.rect_gray)
                }
                for (model in selectItem.chanceModels) {
                    model.isSelected = false
                }
                itemView.setBackgroundResource(R.drawable.rect_blue_fill_round)
                // A press only ever sets isSelected to true, so once a value is chosen, presses
                // here cannot return the item to no selection.
                cm.isSelected = true
                textviewForShowResult.visibility = View.VISIBLE
                textviewForShowResult.text = cm.text
            }
        }
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = 5f.dpToPx()
        container.addView(itemView, lp)
    }
}
