package com.selravia.business_manager.utils

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TextView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool

/**
 * How a scoring rule lays out one check item: the item, its table, chance panels, input and score
 * views, and the callback run when the score may be reset.
 */
typealias ScoreRule = (BaseActivity, SelectItem, TableLayout, ViewGroup, ViewPool<TextView>, ViewGroup, ViewGroup, EditText, TextView, TextView, TextView, (() -> Unit)?) -> Unit

/*
 * The rule builders of TableUtilsKt: each instance is the rule function itself and hands on to
 * the rule that does the work.
 */

class MapRuleBuilder : ScoreRule by MapRuleAction

class ChanceMapRuleBuilder : ScoreRule by ChanceMapRuleApplier.Companion::applyChanceMapRule

class CountRuleBuilder : ScoreRule by countRuleAction

class ChancePointRuleBuilder : ScoreRule by chancePointRuleAction

/**
 * The table rule needs a click callback; a missing one does nothing.
 */
class TableRuleBuilder : ScoreRule {
    override fun invoke(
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
        onTableClick: (() -> Unit)?
    ) {
        tableRuleAction(
            context, selectItem, tableLayout, container, viewContainer, llChancePoints,
            llOtherChancePoints, inputView, tvOtherChanceTitle, tvChancePoints,
            textviewForShowResult, onTableClick ?: {}
        )
    }
}

/**
 * Kept as the table's tag and run after each cell tap: the item's points are counted again the
 * way the table rule does (the ticked cells' points off the maximum) and shown, red for zero.
 */
class ScoreChangeListener(
    private val selectItem: SelectItem,
    private val textviewForShowResult: TextView
) : () -> Unit {
    override fun invoke() {
        val table = selectItem.tableData
        selectItem.setScore(selectItem.getMaxScore() - (table?.selected?.sumOf { table.points[it]!! } ?: 0))
        if (selectItem.getScore() == 0) {
            showRedPoints(textviewForShowResult, "0")
        } else {
            showBasePoints(textviewForShowResult, selectItem.getScore().toString())
        }
    }
}
