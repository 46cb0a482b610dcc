/*
 * Holds one shop's plan target and derives display strings from it: a date range, goal text, an
 * edit title, an integer rate and the completed amount.
 */
package com.selravia.outman.models

import androidx.databinding.ObservableField
import kotlin.math.roundToInt

data class IndexPlanItem(
    val beginDate:String,
    val endDate:String,
    val finishNum:Float,
    val finishRate: Float,
    val indexRate:Int,
    val numberType: Int,
    val numberTypeName:String,
    val planDetailId:Long,
    val planId: Long,
    val shopCode:String,
    val shopId:Long,
    val shopName:String,
    val targetType:Int,
    val targetTypeName:String,
    val unitType:Int,
    val unitTypeName:String,
    val value:Int) {
    /**
     * These body properties are outside the data-class equals, hashCode and copy.
     */
    var todayFinishNumOBFiled: ObservableField<String>? = null
    var rowType: Int = 1
    var rowNum: Int = 1
    /** 今日已完成数量 */
    var todayFinishNumStr = "xxxx"

    val tvDateScope: String
        get()  = if (beginDate == endDate) beginDate else "$beginDate~$endDate"

    val tvGoalContent: String
        get() = "$targetTypeName   $value$unitTypeName"

    val tvGoalEditContentTitle: String
        get() = "$targetTypeName（$unitTypeName）"

    val tvGoalRate: Int
        get() =  (finishRate * 10000).roundToInt()

    val tvGoalReuslt: String
        get() = "已完成${finishNum.stripTrailingZeros()}$unitTypeName"
}
