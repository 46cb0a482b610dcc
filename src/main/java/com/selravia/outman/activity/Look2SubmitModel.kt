/*
 * Request model with a unionType and page info from SelraviaPageInfo. As a Parcelable it writes a
 * single int, and CREATOR rebuilds it from that int.
 */
package com.selravia.outman.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class Look2SubmitModel(val unionType: Int) : SelraviaPageInfo() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only unionType is written. createFromParcel reads exactly one int back, so the two must
        // stay in step.
        parcel.writeInt(unionType)
    }

    class ParcelCreator : Parcelable.Creator<Look2SubmitModel> {
        override fun createFromParcel(`in`: Parcel): Look2SubmitModel {
            return Look2SubmitModel(`in`.readInt())
        }

        override fun newArray(size: Int): Array<Look2SubmitModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Look2SubmitModel> = ParcelCreator()
    }
}
