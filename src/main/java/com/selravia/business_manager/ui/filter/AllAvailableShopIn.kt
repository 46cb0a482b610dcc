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
        // Only a marker int is written; areaId and both keywords are not, so a parceled copy comes
        // back with them null.
        parcel.writeInt(1)
    }
    companion object CREATOR: Parcelable.Creator<AllAvailableShopIn>{
        override fun createFromParcel(source: Parcel): AllAvailableShopIn? {
            return when(source.readInt()){
                0->null
                else ->AllAvailableShopIn()
            }
        }
        override fun newArray(size: Int): Array<AllAvailableShopIn?> {
           return arrayOfNulls(size)
        }
    }

}
