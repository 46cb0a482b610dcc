/*
 * Parcelable paging request that carries a single consult date.
 */
package com.selravia.outman.fragment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class ES2SubmitModel(
    val consultDate: String
) : SelraviaPageInfo() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only consultDate goes into the parcel, so the creator below rebuilds the model from that
        // one string.
        parcel.writeString(consultDate)
    }

    companion object CREATOR : Parcelable.Creator<ES2SubmitModel> {
        override fun createFromParcel(parcel: Parcel): ES2SubmitModel {
            // A non-null string was written, so the !! reads it back as written.
            return ES2SubmitModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ES2SubmitModel?> {
            return arrayOfNulls(size)
        }
    }
}
