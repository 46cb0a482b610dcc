/*
 * Carries one picked chance and where it was found across a Parcel. writeToParcel and
 * createFromParcel share one fixed layout: id, chance name, problem name, kind name.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A picked chance of a report, with the problem and kind it was found in.
 */
@Keep
data class ChancePointModel(
    @SerializedName("chanceID")
    val chanceID: Long = 0,
    @SerializedName("chanceName")
    val chanceName: String = "",
    @SerializedName("problemName")
    val problemName: String = "",
    @SerializedName("kindName")
    val kindName: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(chanceID)
        dest.writeString(chanceName)
        dest.writeString(problemName)
        dest.writeString(kindName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChancePointModel> {
        /**
         * Arguments are evaluated left to right, matching the write order. readString returns a
         * nullable String, so each read falls back to empty to keep the fields non-null.
         */
        override fun createFromParcel(parcel: Parcel): ChancePointModel = ChancePointModel(
            parcel.readLong(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<ChancePointModel?> = arrayOfNulls(size)
    }
}
