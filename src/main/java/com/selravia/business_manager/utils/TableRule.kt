/*
 * Declares the shape of a rule that sets up the scoring views for one SelectItem, plus a
 * table-based rule. tableRuleAction hides both chance-point panels and returns pooled views in
 * container to viewContainer. It then renders the item's table and resets the score to the maximum
 * minus the points of the selected cells. The result view shows that score and, for editable
 * items, calls onTableClick.
 */
package com.selravia.business_manager.utils

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.ui.custom_view.TableContainerController
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.data.user.UserManager
import org.jetbrains.anko.sdk25.coroutines.onClick

typealias TableRule = (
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
    onTableClick: () -> Unit
) -> Unit

internal val tableRuleAction: TableRule = { context, selectItem, tableLayout, container, viewContainer, llChancePoints, llOtherChancePoints, inputView, tvOtherChanceTitle, tvChancePoints, textviewForShowResult, onTableClick ->
    //表格赋分规则
    llChancePoints.gone()
    viewContainer.recycleChildren(container)
    textviewForShowResult.visible()
    llOtherChancePoints.gone()

    tableLayout.tag = ScoreChangeListener(selectItem, textviewForShowResult)

    if (selectItem.tableData == null) {
        tableLayout.gone()
    } else {
        tableLayout.visible()
        TableContainerController.renderTable(
            selectItem.tableData!!,
            tableLayout
        )

        // Read-only items get every cell's click listener cleared. Each child of tableLayout is
        // cast to TableRow, so any other child type throws.
        if (selectItem.isReadOnly()) {
            for (i in 0 until tableLayout.childCount) {
                val tableRow = tableLayout.getChildAt(i) as TableRow
                for (j in 0 until tableRow.childCount) {
                    val tableCell = tableRow.getChildAt(j)
                    //去除 点击事件 和 波纹效果
                    tableCell.setOnClickListener(null)
                    tableCell.isClickable = false
                }
            }
        }

    }
    //以重建状态 重新计算 表格 本身所加的分数
    //先被表格扣去
    var tableRemoveScore = 0
    selectItem.tableData?.selected?.forEach {
        // The !! throws if a selected key has no entry in points. For example, a maximum of 10
        // with selected cells worth 2 and 3 gives a score of 5.
        tableRemoveScore +=
            selectItem.tableData!!.points[it]!!.toInt()
    }

    selectItem.setScore(selectItem.getMaxScore() - tableRemoveScore)
    if (selectItem.getScore() == 0) {
        // A zero score is shown in red; any other score uses the base style.
        showRedPoints(textviewForShowResult, "0")
    } else {
        showBasePoints(textviewForShowResult, selectItem.getScore().toString())
    }

    if (!selectItem.isReadOnly()) {
        textviewForShowResult.onClick {
            onTableClick()
        }
    }

    if (UserManager.getUserInfo().isHideScore) {
        // invisible, unlike gone, keeps the view's space in the layout.
        textviewForShowResult.invisible()
    }
}
