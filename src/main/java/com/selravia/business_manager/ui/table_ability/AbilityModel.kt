/*
 * Gson- and Parcelable-backed model of a whole form and its sub forms, whose image helpers hand
 * each call to every sub form in turn.
 */
package com.selravia.business_manager.ui.table_ability

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AbilityModel(
    @SerializedName("formName")
    val formName: String = "",
    @SerializedName("shopName")
    val shopName: String = "",
    @SerializedName("gradeDate")
    val gradeDate: String = "",
    @SerializedName("brandName")
    val brandName: String = "",
    @SerializedName("subFormArray")
    val subFormArray: List<SubFormModel> = listOf()
) : Parcelable {
    /**
     * These body properties are outside the primary constructor, so Parcelize does not write them
     * to the parcel and the data class's equals, hashCode and copy ignore them.
     */
    var patrolShopArrangeID: String = ""
    var shopID: String = ""
    var formID: String = ""
    var formType: String = ""

    /**
     * Joins each sub form's list of unuploaded images in sub form order.
     */
    fun getAllUnUploadedImage(): List<String> {
        val papaImageList: MutableList<String> = mutableListOf()
        subFormArray.forEach { sub ->
            papaImageList.addAll(sub.getAllUnUploadedImage())
        }
        return papaImageList
    }

    /**
     * Passes the same local path and URL to every sub form.
     */
    fun setUnUploadImage(localUrl: String, url: String) {
        subFormArray.forEach { sub ->
            sub.setUnUploadImage(localUrl, url)
        }
    }
}
