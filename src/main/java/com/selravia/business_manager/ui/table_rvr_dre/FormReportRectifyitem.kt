/*
 * Parcels one corrective action as four fields in a fixed order: id, name, progress, status. A new
 * field must go in the same place in both writeToParcel and createFromParcel, or every later read
 * is shifted.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A corrective action made from a report: its name, progress ("100%" when complete) and status.
 */
@Keep
data class FormReportRectifyitem(
    @SerializedName("rectificationId")
    val rectificationId: Long = 0,
    @SerializedName("rectificationName")
    val rectificationName: String = "",
    @SerializedName("rateStr")
    val rateStr: String = "",
    @SerializedName("zhengGaiStr")
    val zhengGaiStr: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(rectificationId)
        dest.writeString(rectificationName)
        dest.writeString(rateStr)
        dest.writeString(zhengGaiStr)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormReportRectifyitem> {
        /**
         * readString returns a nullable String; each read falls back to empty so the fields stay
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): FormReportRectifyitem = FormReportRectifyitem(
            parcel.readLong(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<FormReportRectifyitem?> = arrayOfNulls(size)
    }
}
