/*
 * Turns a problem into grid data for the table view. The headers are a fixed first label followed
 * by the field names. There is one row per sub-problem, labelled by the first character of its
 * name. Every cell gets a score, and the coordinates of picked cells are collected. Row and column
 * zero are left for the headers and row labels, so cell coordinates start at 1.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.TableContainerController

/** 构建表格数据 */
fun ProblemModel.buildTableData(): TableContainerController.TableData {
    val fieldNames = subProblemUnitArray.map { it.subProblemUnitName }
    // 1. 构建表头数据

    val headers = mutableListOf<String>().apply {
        add(App.getInstance().getString(R.string.Observation_Point))
        addAll(fieldNames)
    }
    // 2. 构建单元格分数映射（坐标 -> 分数）和点选单元格坐标
    val unitScoreMap = hashMapOf<Pair<Int, Int>, Int>()
    val clickedCells = mutableListOf<Pair<Int, Int>>()

    // 遍历所有单元格
    subProblemArray.forEachIndexed { rowIndex, subProblem ->
        subProblem.subProblemChanceArray.forEachIndexed { colIndex, subProblemChance ->
            // 转换为实际表格坐标（考虑起始索引偏移）
            val tableRow = rowIndex + 1 // 从1开始
            val tableCol = colIndex + 1 // 从1开始
            val coordinate = tableRow to tableCol

            // 1. 填充分数映射
            val score = subProblemArray[rowIndex].subProblemTotal / subProblemUnitArray.size
            unitScoreMap[coordinate] = score

            // 2. 收集点选单元格坐标
            if (subProblemChance.isPick) {
                clickedCells.add(coordinate)
            }
        }
    }
    // 3. 获取序号
    val serialNumbers = subProblemArray.map { it.subProblemName[0].toString() }

    // 4. 构建 TableData
    return TableContainerController.TableData(
        id = problemID,
        headers = headers,
        rowDesc = serialNumbers,
        selected = clickedCells,
        points = unitScoreMap
    )

}
