/*
 * Parcelable paging request carrying one flag for whether to list items with problems. The flag
 * goes into the parcel as an int, because the creator below reads an int back.
 */
package com.selravia.outman.fragment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class ESLSubmitModel(
    val hasProblem: Boolean
) : SelraviaPageInfo() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // true is written as 1 and false as 0.
        parcel.writeInt(if (hasProblem) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ESLSubmitModel> {
        override fun createFromParcel(parcel: Parcel): ESLSubmitModel {
            return ESLSubmitModel(
                if (parcel.readInt() == 0) false else true
            )
        }

        override fun newArray(size: Int): Array<ESLSubmitModel?> {
            return arrayOfNulls(size)
        }
    }
}
