package com.selravia.business_manager.ui.table_hui_zong.model

import androidx.annotation.Keep
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.google.gson.annotations.SerializedName

/**
 * A summary table to fill: the shop header, its result options (and whether a written result is
 * asked for, with its prompt) and the forms it groups.
 */
@Keep
data class SummaryForm(
    @SerializedName("formId")
    val formId: Long = 0,
    @SerializedName("formName")
    val formName: String = "",
    @SerializedName("shopName")
    val shopName: String = "",
    @SerializedName("brandName")
    val brandName: String = "",
    @SerializedName("gradeDate")
    val gradeDate: String = "",
    @SerializedName("resultOptionArray")
    val resultOptionArray: List<OptionModel> = listOf(),
    @SerializedName("hasResultTip")
    val hasResultTip: Boolean = false,
    @SerializedName("resultTip")
    val resultTip: String = "",
    @SerializedName("relationFormArray")
    val relationFormArray: List<RelationForm> = listOf()
)
