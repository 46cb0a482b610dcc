/*
 * Holds three optional integer work fields and writes each to a Parcel as a presence flag (1 or
 * 0), followed by the value only when the flag is 1. The CREATOR reads the same flag/value pairs
 * back in the same order to rebuild the object.
 */
package com.selravia.outman.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class WLSubmitModel(
    var workStatus: Int? = null,
    var workTarget: Int? = null,
    var workType: Int? = null
) :
    SelraviaPageInfo() {


    /**
     * Field order here must match the argument order in createFromParcel. A null field writes only
     * the 0 flag, so {5, null, 7} is written as 1,5,0,1,7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (workStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(workStatus!!)
        } else {
            parcel.writeInt(0)
        }
        if (workTarget != null) {
            parcel.writeInt(1)
            parcel.writeInt(workTarget!!)
        } else {
            parcel.writeInt(0)
        }
        if (workType != null) {
            parcel.writeInt(1)
            parcel.writeInt(workType!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WLSubmitModel> {
        override fun createFromParcel(parcel: Parcel): WLSubmitModel {
            // Kotlin evaluates the arguments left to right, so each readInt flag is consumed just
            // before its own value, mirroring writeToParcel.
            return WLSubmitModel(
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }, if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }, if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<WLSubmitModel?> {
            return arrayOfNulls(size)
        }
    }

}
