/*
 * Holds the body sent when a summary table's result is checked in, with every ID carried as a
 * String and the result options and grouped forms as lists.
 */
package com.selravia.business_manager.ui.table_hui_zong.model

import androidx.annotation.Keep
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.google.gson.annotations.SerializedName

/**
 * Body of ApiService.checkInSummaryFormResult: the picked result, the grouped forms and the
 * written result.
 */
@Keep
class CommitSummaryForm {
    @SerializedName("patrolShopArrangeID")
    var patrolShopArrangeID: String = ""
    @SerializedName("formName")
    var formName: String = ""
    @SerializedName("checklistID")
    var checklistID: String = ""
    @SerializedName("shopID")
    var shopID: String = ""
    @SerializedName("parentFormID")
    var parentFormID: String = ""
    /**
     * Both lists are val, so callers fill them with add; Gson still writes them as JSON arrays,
     * empty when nothing was added.
     */
    @SerializedName("resultOptionArray")
    val resultOptionArray: MutableList<OptionModel> = mutableListOf()
    @SerializedName("relationFormArray")
    val relationFormArray: MutableList<RelationForm> = mutableListOf()
    @SerializedName("hasResultTip")
    var hasResultTip: Boolean = false
    @SerializedName("resultTip")
    var resultTip: String = ""
    @SerializedName("configureResult")
    var configureResult: String = ""
}
