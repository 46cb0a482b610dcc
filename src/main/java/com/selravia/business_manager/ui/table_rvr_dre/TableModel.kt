/*
 * Holds a filled form as parsed kinds plus four ids, and derives scores and picked chances from
 * those kinds.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TableModel(
    @SerializedName("formName") val formName: String = "",
    @SerializedName("shopName") val shopName: String = "",
    @SerializedName("gradeDate") val gradeDate: String = "",
    @SerializedName("brandName") val brandName: String = "",
    @SerializedName("kindArray") val kindArray: MutableList<KindModel> = mutableListOf(),
    var patrolShopArrangeID: String = "",
    var shopID: String = "",
    var checklistID: String = "",
    var parentFormID: String = ""
) : Parcelable {
    /**
     * Updates each kind's own points in place and returns nothing, so read the results back from
     * kindArray.
     */
    fun calculateScore() {
        /**每个类别都计算一次得分*/
        kindArray.forEach {
            it.calculatePoints()
        }
    }

    /**
     * Flattens every kind's picked chances into pairs of chance name and a "kindName#first" key,
     * keeping kind order and then chance order.
     */
    fun getChancePoints(): MutableList<Pair<String, String>> =
        mutableListOf<Pair<String, String>>().apply {
            kindArray.forEach {
                it.getPickedChance().forEach { chance ->
                    add(chance.second.chanceName to "${it.kindName}#${chance.first}")
                }
            }
        }
}
