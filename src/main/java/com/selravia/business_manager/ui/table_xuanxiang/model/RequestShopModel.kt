/*
 * Holds the shop-list request parameters, each defaulting to an empty string, on top of the paging
 * fields inherited from SelraviaPageInfo. The class carries its own Parcelable writer and CREATOR,
 * so the write order and the read order must stay in step.
 */
package com.selravia.business_manager.ui.table_xuanxiang.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo
import com.google.gson.annotations.SerializedName

/**
 * 接口请求类
 */
@Keep
data class RequestShopModel(
    @SerializedName("brandID") var brandID: String = "",
    @SerializedName("planID") var planID: String = "",
    @SerializedName("precinctID") var precinctID: String = "",
    @SerializedName("shopNameKeyword") var shopNameKeyword: String = ""
) : SelraviaPageInfo() {

    /**
     * Writes only these four strings, in constructor order, and does not call the superclass
     * writer. Any new field must be added here and in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandID)
        parcel.writeString(planID)
        parcel.writeString(precinctID)
        parcel.writeString(shopNameKeyword)
    }

    companion object CREATOR : Parcelable.Creator<RequestShopModel> {
        override fun createFromParcel(parcel: Parcel): RequestShopModel {
            // Reads back in the order written. The !! throws if a slot holds null.
            return RequestShopModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RequestShopModel?> {
            return arrayOfNulls(size)
        }
    }
}
