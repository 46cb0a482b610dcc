/*
 * Parcelable holder for paging values plus an optional area id and two keyword strings.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: marker, pageSize,
 * pageNumber, areaId, shopKeyword, keyword.
 */
package com.selravia.business_manager.ui.filter

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
class AllAvailableShopIn: SelraviaPageInfo() {
    var areaId: Long? = null
    var shopKeyword:String? = null
    var keyword:String? = null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker int is written, followed by the page info, areaId and both keywords.
        parcel.writeInt(1)
        parcel.writeInt(pageSize)
        parcel.writeInt(pageNumber)
        parcel.writeValue(areaId)
        parcel.writeString(shopKeyword)
        parcel.writeString(keyword)
    }
    companion object CREATOR: Parcelable.Creator<AllAvailableShopIn>{
        override fun createFromParcel(source: Parcel): AllAvailableShopIn? {
            // A zero marker means null. writeToParcel always writes 1, so its own output is always
            // read back as an instance.
            return when(source.readInt()){
                0->null
                else ->AllAvailableShopIn().apply {
                    pageSize = source.readInt()
                    pageNumber = source.readInt()
                    // areaId goes through writeValue/readValue, so a null survives the round trip,
                    // which a plain writeLong could not carry.
                    areaId = source.readValue(Long::class.java.classLoader) as Long?
                    shopKeyword = source.readString()
                    keyword = source.readString()
                }
            }
        }
        override fun newArray(size: Int): Array<AllAvailableShopIn?> {
           return arrayOfNulls(size)
        }
    }

}
