/*
 * Sits between the SelectItem lists of the form screens and the problem models. buildItemMap lays
 * items out by list position. toProblemModel, toProblem and toSubProblem take the item's source,
 * copy it, and assign the item's answers to the copy, so the source's own fields keep their
 * values. An item's source must be of the expected type, or the cast throws.
 */
package com.selravia.business_manager.ui.table_xuanxiang

import com.selravia.business_manager.ui.table_rvr_dre.ChanceModel
import com.selravia.business_manager.ui.table_rvr_dre.ProblemModel
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.ui.table_xuanxiang.model.Problem
import com.selravia.business_manager.ui.table_xuanxiang.model.SubProblem
import com.selravia.business_manager.utils.toExecuteImg

/**
 * Lays check items out as list rows and writes the answers of an item back into the problem it
 * was built from.
 */
object ProblemConverter {

    /**
     * Rows by position as Triple(view type, index, item): a problem with sub-items gives a header
     * (0, 0), its sub-items (1, index) and, when it has result options, a result row (2, header
     * position); any other item is one flat row (1, -1).
     */
    fun buildItemMap(items: List<SelectItem>): Map<Int, Triple<Int, Int, SelectItem?>> {
        // Keys come from map.size, so positions run 0, 1, 2 and so on with no gaps; the linked map
        // keeps them in that order.
        val map = linkedMapOf<Int, Triple<Int, Int, SelectItem?>>()
        items.forEach { item ->
            if (item.hasSubItems && item.showType != SelectItem.SHOW_TYPE.table.type) {
                val head = map.size
                map[head] = Triple(0, 0, item)
                item.subItems.forEachIndexed { index, sub -> map[map.size] = Triple(1, index, sub) }
                // The result row stores its header's position. Example: item A with two sub-items
                // and options, then item B, gives header 0, sub-items 1 and 2, A's result row 3
                // pointing to 0, and B at 4.
                if (item.chanceModels.isNotEmpty()) map[map.size] = Triple(2, head, item)
            } else {
                map[map.size] = Triple(1, -1, item)
            }
        }
        return map
    }

    /** The score-table problem of item with the item's answers, opinion and photos. */
    fun toProblemModel(item: SelectItem): ProblemModel {
        // Shallow copy; the fields below are replaced rather than mutated, so the source keeps its
        // values.
        val model = (item.source as ProblemModel).copy()
        model.isScore = item.isAnswered
        model.problemDescription = item.advise
        model.descImgArr = ArrayList(item.images.map { it.toExecuteImg() })
        // Every typed-in chance is stored as picked.
        model.otherChanceArray = item.otherChances.map { ChanceModel(it.id, it.text, true) }.toMutableList()
        when (SelectItem.SHOW_TYPE.fromType(model.problemType)) {
            SelectItem.SHOW_TYPE.chancePoint -> {
                // N/A clears every chance pick and scores 0. Any picked or typed chance also
                // scores 0; otherwise the problem gets full points, so with a max of 5 and nothing
                // picked the score is 5.
                val na = item.chanceModels.any { it.isNa && it.isSelected }
                model.isNA = na
                model.chanceArray = model.chanceArray.map { chance ->
                    chance.copy(isPick = !na && item.chanceModels.any { !it.isNa && it.isSelected && it.id == chance.chanceID })
                }.toMutableList()
                val picked = model.chanceArray.any { it.isPick } || model.otherChanceArray.isNotEmpty()
                model.problemScore = if (na || picked) 0 else item.maxScore
                model.isScore = item.isAnswered || na || picked
            }
            SelectItem.SHOW_TYPE.count -> {
                // Only the first selected button counts. With none selected, score and isScore
                // keep the values set above.
                item.chanceModels.firstOrNull { it.isSelected }?.let {
                    model.problemScore = it.points
                    model.isScore = true
                }
            }
            SelectItem.SHOW_TYPE.table -> {
                // Cells are 1-based (row, column) pairs: the third chance of the first sub-problem
                // is ticked when Pair(1, 3) is selected.
                val selected = item.tableData?.selected ?: mutableListOf()
                model.subProblemArray = model.subProblemArray.mapIndexed { row, sub ->
                    sub.copy(subProblemChanceArray = sub.subProblemChanceArray.mapIndexed { column, chance ->
                        chance.copy(isPick = selected.contains(Pair(row + 1, column + 1)))
                    })
                }
                model.problemScore = item.score
                model.isScore = item.isAnswered || selected.isNotEmpty()
            }
            else -> {
                // Options and chances are re-picked by id. The score is the sum of the picked
                // options, so picks worth 2 and 3 give 5; with no pick, the copied score stays.
                model.options = pickOptions(model.options, item.chanceModels)
                model.chanceArray = pickChances(model.chanceArray, item.optionChanceModels)
                val picked = model.options.filter { it.isPick }
                if (picked.isNotEmpty()) {
                    model.problemScore = picked.sumOf { it.score }
                    model.isScore = true
                }
            }
        }
        // Table sub-problems were already written above; only other problems rebuild their
        // sub-problems from the sub-items, in sub-item order.
        if (model.hasSubProblem && model.problemType != SelectItem.SHOW_TYPE.table.type) {
            model.subProblemArray = item.subItems.map { toSubProblem(it) }
        }
        return model
    }

    /** The option-table problem of item with the item's answers, opinion and photos. */
    fun toProblem(item: SelectItem): Problem {
        val problem = (item.source as Problem).copy()
        problem.problemDescription = item.advise
        problem.descImgArr = ArrayList(item.images.map { it.toExecuteImg() })
        problem.options = pickOptions(problem.options, item.chanceModels)
        problem.problemChanceArray = pickChances(problem.problemChanceArray, item.optionChanceModels)
        problem.otherChanceArray = item.otherChances.map { ChanceModel(it.id, it.text, true) }.toMutableList()
        problem.subProblem = item.subItems.map { toSubProblem(it) }.toMutableList()
        // With sub-problems, the problem is done only when every sub-problem is done; all on an
        // empty list is true.
        problem.isDone = if (problem.hasSubProblem) problem.subProblem.all { it.isDone }
        else item.isAnswered || problem.options.any { it.isPick }
        return problem
    }

    private fun toSubProblem(item: SelectItem): SubProblem {
        val sub = (item.source as SubProblem).copy()
        sub.problemDescription = item.advise
        sub.descImgArr = ArrayList(item.images.map { it.toExecuteImg() })
        sub.options = pickOptions(sub.options, item.chanceModels)
        sub.subProblemChanceArray = pickChances(sub.subProblemChanceArray, item.optionChanceModels)
        sub.subOtherChanceArray = item.otherChances.map { ChanceModel(it.id, it.text, true) }
        // The sub-problem is N/A when a picked option has the NA type.
        sub.isNA = sub.options.any { it.isPick && it.optionType == OptionModel.OptionType.NA.value }
        sub.isDone = item.isAnswered || sub.options.any { it.isPick }
        val picked = sub.options.filter { it.isPick }
        // With no pick, the copied score stays.
        if (picked.isNotEmpty()) sub.subProblemScore = picked.sumOf { it.score }
        return sub
    }

    /**
     * An option is picked when any selected model carries its id; models with ids that match no
     * option are ignored.
     */
    private fun pickOptions(options: List<OptionModel>, models: List<ItemChanceModel>): MutableList<OptionModel> =
        options.map { option -> option.copy(isPick = models.any { it.isSelected && it.id == option.optionID }) }
            .toMutableList()

    private fun pickChances(chances: List<ChanceModel>, models: List<ItemChanceModel>): MutableList<ChanceModel> =
        chances.map { chance -> chance.copy(isPick = models.any { it.isSelected && it.id == chance.chanceID }) }
            .toMutableList()
}
