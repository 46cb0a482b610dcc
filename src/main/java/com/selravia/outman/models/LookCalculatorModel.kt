/*
 * Wraps today's viewed and published counts for one content type and formats them as a percentage
 * and as localized labels.
 */
package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.google.gson.annotations.SerializedName
import kotlin.math.ceil

data class LookCalculatorModel(
    @SerializedName("todayLooked")
    val todayLooked: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("todayNews")
    val todayNews: Int = 0,
    @SerializedName("newsName")
    val newsName: String = ""
) {
    val completedPer: Int
        get() = if (todayNews == 0) 0 else ceil(todayLooked * 100.0 / todayNews).toInt()

    val todayLookedStr: String
        get() = App.getInstance().getString(R.string.had_looked, todayLooked.toString())

    val todayNewsStr: String
        get() = when (type) {
            1 -> App.getInstance().getString(R.string.Today_s_Information, todayNews.toString())
            2 -> App.getInstance().getString(R.string.Today_s_CC, todayNews.toString())
            else -> ""
        }
}
