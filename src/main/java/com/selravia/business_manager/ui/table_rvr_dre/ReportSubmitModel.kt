/*
 * Request body whose three ids are fixed at construction while the other fields are set
 * afterwards. Gson writes every field under its SerializedName, including those declared in the
 * class body.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of ApiService.saveReport: the RVR report of one visit with its summary, score and the
 * filled addition fields.
 */
@Keep
data class ReportSubmitModel(
    @SerializedName("patrolShopArrangeID")
    val patrolShopArrangeID: Long,
    @SerializedName("shopID")
    val shopID: Long,
    @SerializedName("checklistID")
    val checklistID: Long
) {
    /**
     * The list reference cannot be replaced; additions are filled in by adding to it.
     */
    @SerializedName("additionArray")
    val additionArray: MutableList<RuleModel> = mutableListOf()
    @SerializedName("summary")
    var summary: String = ""
    @SerializedName("checkDate")
    var checkDate: String = ""
    @SerializedName("realScore")
    var realScore: Int = 0
    /**
     * realTotal is sent as text, while realScore is sent as a number.
     */
    @SerializedName("realTotal")
    var realTotal: String = ""
    @SerializedName("scoreSummaryImg")
    var scoreSummaryImg: String = ""
    @SerializedName("parentFormID")
    var parentFormID: String = ""
    @SerializedName("additionalCcUserIds")
    var additionalCcUserIds: String = ""
}
