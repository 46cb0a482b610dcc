/*
 * Holds the query sent to reportHistory, with page fields inherited from SelraviaPageInfo and the
 * six filter fields filled by ReportHistoryListActivity. It is made Parcelable by hand:
 * writeToParcel and SubmitModelCreator must agree on the field order.
 */
package com.selravia.outman.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class ReportHistoryListSubmitModel(
    var formMainId: String? = null,
    var parentFormID: String? = null,
    var mPatrolShopArrangeID: String? = null,
    var targetDptId: String? = null,
    var reportID: String? = null,
    var date: String? = null
) : SelraviaPageInfo() {
    /**
     * The write order must match the constructor order in createFromParcel. Only these six fields
     * are written, so page fields from SelraviaPageInfo keep their defaults after reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formMainId)
        parcel.writeString(parentFormID)
        parcel.writeString(mPatrolShopArrangeID)
        parcel.writeString(targetDptId)
        parcel.writeString(reportID)
        parcel.writeString(date)
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR; JvmField exposes the companion property
         * as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReportHistoryListSubmitModel> = SubmitModelCreator()
    }

    class SubmitModelCreator : Parcelable.Creator<ReportHistoryListSubmitModel> {
        override fun createFromParcel(parcel: Parcel): ReportHistoryListSubmitModel {
            // Arguments are read in the same order writeToParcel wrote them; null strings come
            // back as null.
            return ReportHistoryListSubmitModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReportHistoryListSubmitModel?> {
            // newArray gives the framework an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
