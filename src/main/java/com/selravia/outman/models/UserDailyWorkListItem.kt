package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 *  工作统计列表数据模型
 */
data class UserDailyWorkListItem(
    @SerializedName("workCategoryName") val workCategoryName: String = "",//工作项目名称
    @SerializedName("rate") val rate: Float? = 0f,//	完成率
    @SerializedName("totalNum") val totalNum: Int? = 0,//	总数
    @SerializedName("weight") val weight: Int? = 0,//	工作类别比重
    @SerializedName("finishNum") val finishNum: Int? = 0//	完成量
)
