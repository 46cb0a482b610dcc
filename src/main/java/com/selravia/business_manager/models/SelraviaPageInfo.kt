/*
 * Carries paging parameters, 30 items per page starting at page 1, in a form that can travel in a
 * Parcel. The parcel holds a presence marker, then pageSize, then pageNumber. createFromParcel
 * reads them in that order and returns null when the marker is zero.
 */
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
     * A non-zero marker is written, followed by pageSize and pageNumber.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeInt(pageSize)
        dest.writeInt(pageNumber)
    }

    companion object CREATOR : Parcelable.Creator<SelraviaPageInfo>{
        override fun createFromParcel(parcel: Parcel): SelraviaPageInfo? {
            return if(parcel.readInt() != 0) SelraviaPageInfo().apply {
                pageSize = parcel.readInt()
                pageNumber = parcel.readInt()
            } else null;
        }

        override fun newArray(size: Int): Array<SelraviaPageInfo?> {
           return arrayOfNulls(size)
        }

    }
}
