/*
 * A request carrying a single workConfigId, made Parcelable by hand: writeToParcel writes that one
 * Long and the creator reads it back.
 */
package com.selravia.outman.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class ReportSubmitModel(val workConfigId: Long) : SelraviaPageInfo() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(workConfigId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportSubmitModel> = ReportSubmitModelCreator()
    }

    class ReportSubmitModelCreator : Parcelable.Creator<ReportSubmitModel> {

        override fun createFromParcel(parcel: Parcel): ReportSubmitModel {
            return ReportSubmitModel(parcel.readLong())
        }

        override fun newArray(size: Int): Array<out ReportSubmitModel?> = arrayOfNulls(size)
    }
}
