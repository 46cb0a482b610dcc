package com.selravia.business_manager.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class SelraviaPageInfo() :Parcelable{

    var pageSize = 30
    var pageNumber = 1


    override fun describeContents(): Int = 0

    /**
     * Only a non-zero marker is written, so a parceled copy comes back with pageSize 30 and
     * pageNumber 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SelraviaPageInfo>{
        override fun createFromParcel(parcel: Parcel): SelraviaPageInfo? {
            return if(parcel.readInt() != 0) SelraviaPageInfo() else null;
        }

        override fun newArray(size: Int): Array<SelraviaPageInfo?> {
           return arrayOfNulls(size)
        }

    }
}
