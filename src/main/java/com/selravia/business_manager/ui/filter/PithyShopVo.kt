/*
 * Shop summary filled from JSON by Gson, which accepts several key spellings for the id, short
 * name and leader name. The setters are private, so code outside the class cannot assign the
 * fields. It can appear in a KVPP list through asKVPPmodel and is both Serializable and
 * Parcelable.
 */
package com.selravia.business_manager.ui.filter

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selravia.business_manager.ui.custom_view.KVPPInterface
import com.selravia.business_manager.ui.custom_view.KVPPModel
import com.selravia.business_manager.utils.createColoredText

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class PithyShopVo : Serializable, Parcelable, KVPPInterface {
    @SerializedName(value = "shopID", alternate = ["shopId", "id"])
    var shopID: Long? = null
        private set
    var shopName: String? = null
        private set
    var shopNo: String? = null
        private set
    @SerializedName(value = "shopShortName", alternate = ["shortName"])
    var shopShortName: String? = null
        private set
    @SerializedName(value = "shopLeaderName", alternate = ["leaderName"])
    var shopLeaderName: String? = null
        private set
    var dptNo: String? = null
        private set

    /**
     * shopID must be set, since the !! throws on null. A missing shopName becomes empty colored
     * text.
     */
    override fun asKVPPmodel(): KVPPModel {
        return KVPPModel(
            this.shopID!!,
            "",
            false,
            createColoredText(this.shopName ?: ""),
            ""
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PithyShopVo> {
        /**
         * A non-zero marker yields a new instance, and zero yields null.
         */
        override fun createFromParcel(parcel: Parcel): PithyShopVo? {
            return if (parcel.readInt() != 0) PithyShopVo() else null
        }

        override fun newArray(size: Int): Array<PithyShopVo?> {
           return arrayOfNulls(size)
        }
    }
}
