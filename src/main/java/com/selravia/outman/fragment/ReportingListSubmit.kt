/*
 * Request body for the reporting list: a status filter plus optional menu and user ids, with
 * paging fields inherited from SelraviaPageInfo. Parceling writes the status, then each nullable
 * id as a flag int (1 followed by the long, or a lone 0). createFromParcel reads these back in the
 * same order.
 */
package com.selravia.outman.fragment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class ReportingListSubmit(var status: Int,
                               var unionMenuId: Long? = null,
                               var userId: Long? = null
) : SelraviaPageInfo() {

    /**
     * Write order must match the read order in createFromParcel, because a Parcel has no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        if(unionMenuId != null) {
            parcel.writeInt(1)
            parcel.writeLong(unionMenuId!!)
        } else {
            parcel.writeInt(0)
        }

        if(userId != null) {
            parcel.writeInt(1)
            parcel.writeLong(userId!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportingListSubmit> {
        /**
         * Each nullable id reads as null when its flag is 0, so no long is consumed for it.
         */
        override fun createFromParcel(parcel: Parcel): ReportingListSubmit {
            return ReportingListSubmit(
                    parcel.readInt(),
                    if(parcel.readInt() != 0) parcel.readLong() else null,
                    if(parcel.readInt() != 0) parcel.readLong() else null)
        }

        override fun newArray(size: Int): Array<ReportingListSubmit?> {
            return arrayOfNulls(size)
        }
    }
}
